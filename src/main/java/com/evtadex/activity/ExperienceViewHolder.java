package com.evtadex.activity;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Groups the views of one experience form (title, begin and end dates, company name and
 * description) with its owning activity. The constructor sets only the activity.
 */
class ExperienceViewHolder {
	final AddExperienceActivity activity;
	TextView title;
	TextView beginDate;
	EditText companyName;
	EditText description;
	TextView endDate;
	ExperienceViewHolder(AddExperienceActivity addExperienceActivity) {
		this.activity = addExperienceActivity;
	}
}

/*
 * Holds the begin and end date text views of an experience entry, together with the owning
 * activity.
 */
package com.evtadex.activity;

import android.widget.TextView;

class ExperienceTextHolder {
	final AddExperienceActivity activity;
	TextView beginDate;
	TextView endDate;
	
	ExperienceTextHolder(AddExperienceActivity addExperienceActivity) {
		this.activity = addExperienceActivity;
	}
}

/*
 * Holds the three text views of one success-story row (student name, training course and growth
 * experience) with the owning activity. The constructor sets only the activity.
 */
package com.evtadex.activity;

import android.widget.TextView;

class SuccessViewHolder {
	final AddSuccessActivity activity;
	TextView studentName;
	TextView trainingCourse;
	TextView growthExperience;
	SuccessViewHolder(AddSuccessActivity addSuccessActivity) {
		this.activity = addSuccessActivity;
	}
}

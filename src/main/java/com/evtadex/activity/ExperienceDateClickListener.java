/*
 * Opens a date picker for the text field given at construction, so each begin or end date field
 * needs its own instance.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.TextView;

import com.quarivia.tool.DateTimePicker;

class ExperienceDateClickListener implements View.OnClickListener {
	final AddExperienceActivity activity;
	private TextView dateField;

	public ExperienceDateClickListener(AddExperienceActivity addExperience,
			TextView timeField) {
		this.activity = addExperience;
		dateField = timeField;
	}

	@Override
	public void onClick(View view) {
		// A new picker is created on every click and writes into the stored field.
		DateTimePicker dateTimePicker = new DateTimePicker(activity);
		dateTimePicker.showPicker(dateField, 1);
	}

}

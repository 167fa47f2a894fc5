/*
 * Copies a date picked in the dialog into RegistMoreActivity's calendar, then has the activity
 * redisplay the birth date.
 */
package com.evtadex.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class RegistMoreDateSetListener implements DatePickerDialog.OnDateSetListener {
	final RegistMoreActivity activity;

	RegistMoreDateSetListener(final RegistMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.calendar.set(Calendar.YEAR, year);
		// DatePicker months start at 0, as Calendar.MONTH does, so March arrives as 2 and is
		// stored unchanged.
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		activity.updateBirthDate();
	}

}

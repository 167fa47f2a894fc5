/*
 * Routes a click to CoachScheduleDialogFragment.onSlotSelected, passing the checked day's tag
 * first, the other two tags after it, the clicked view, and that day's schedule list. When no day
 * radio is checked, the click does nothing.
 */
package com.evtadex.activity;

import android.view.View;

class DateOptionClickListener implements View.OnClickListener {
	final CoachScheduleDialogFragment owner;

	DateOptionClickListener(CoachScheduleDialogFragment dialogFragment) {
		owner = dialogFragment;
	}

	@Override
	public void onClick(View view) {
		if (owner.todayRadio.isChecked()) {
			owner.onSlotSelected("tady", "tomorrow", "bermorgen", view,
					owner.todaySchedules);
		}
		else if (owner.tomorrowRadio.isChecked()) {
			owner.onSlotSelected("tomorrow", "tady", "bermorgen", view,
					owner.tomorrowSchedules);
		}
		else if (owner.dayAfterRadio.isChecked()) {
			owner.onSlotSelected("bermorgen", "tomorrow", "tady", view,
					owner.dayAfterSchedules);
		}
	}
}

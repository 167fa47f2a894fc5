/*
 * Maps the checked day radio of CoachScheduleDialogFragment to a day index for renderDay:
 * R.id.tady gives 0, R.id.tomorrow 1 and R.id.bermorgen 2. Other ids are ignored.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;

import com.star.edriver.R;

class DayRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
	final CoachScheduleDialogFragment owner;

	DayRadioGroupListener(CoachScheduleDialogFragment dialogFragment) {
		owner = dialogFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tady:
			owner.renderDay(0);
			break;
		case R.id.tomorrow:
			owner.renderDay(1);
			break;
		case R.id.bermorgen:
			owner.renderDay(2);
			break;
		default:
			break;
		}
	}
}

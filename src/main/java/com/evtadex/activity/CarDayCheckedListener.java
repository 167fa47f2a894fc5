/*
 * Maps the three day radio buttons to a day offset for CoachDetail.updateScheduleDay: 0 for tady,
 * 1 for tomorrow, 2 for bermorgen. Any other id does nothing.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.star.edriver.R;

class CarDayCheckedListener implements OnCheckedChangeListener {
	
	final CoachDetail coachDetail;
	 CarDayCheckedListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tady:
			coachDetail.updateScheduleDay(0);
			break;
		case R.id.tomorrow:
			coachDetail.updateScheduleDay(1);
			break;
		case R.id.bermorgen:
			coachDetail.updateScheduleDay(2);
			break;
		default:
			break;
		}

	}

}

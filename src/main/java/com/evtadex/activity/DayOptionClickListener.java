/*
 * Passes a tapped schedule option to CoachDetail.updateAllDaySelection, together with the checked
 * day's tag, the other two day tags and that day's schedule list. Day buttons are tested in the
 * order today, tomorrow, day after; with none checked the tap is ignored.
 */
package com.evtadex.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DayOptionClickListener implements OnClickListener{
	
	final CoachDetail coachDetail;
	 DayOptionClickListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
	
	@Override
	public void onClick(View v) {
		if (coachDetail.todayButton.isChecked()) {
			coachDetail.updateAllDaySelection("tady", "tomorrow", "bermorgen", v,
					coachDetail.todaySchedules);
		} else if (coachDetail.tomorrowButton.isChecked()) {
			coachDetail.updateAllDaySelection("tomorrow", "tady", "bermorgen", v,
					coachDetail.tomorrowSchedules);
		} else if (coachDetail.dayAfterButton.isChecked()) {
			coachDetail.updateAllDaySelection("bermorgen", "tomorrow", "tady", v,
					coachDetail.dayAfterSchedules);
		}

	}

}

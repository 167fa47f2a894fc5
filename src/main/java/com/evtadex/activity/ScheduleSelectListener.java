/*
 * Callback type that hands one chosen CoachSched to its implementer.
 */
package com.evtadex.activity;

import com.obsatec.bean.CoachSched;

public interface ScheduleSelectListener {
	public void onScheduleSelected(CoachSched schedule);

}

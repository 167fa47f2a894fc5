/*
 * Sorts a coach's schedule entries into three day buckets on CoachDetail. The reply string is read
 * as a MsgBean. When it is verified, each CoachSched in data is matched by its dates string
 * against today, the next day and the day after from DateUtils, and appended to the matching owner
 * list. Then updateScheduleDay(0) runs, and the loading dialog is closed even if parsing threw.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;

import java.util.List;

class CoachSchedResponseListener implements Response.Listener {
	final CoachDetail owner;

	CoachSchedResponseListener(CoachDetail coachDetail) {
		owner = coachDetail;
	}

	@Override
	public void onResponse(Object paramT) {
		String response = (String) paramT;
		parseCoachSchedules(response);

	}

	public void parseCoachSchedules(String paramT) {

		String response = paramT;
		App.getInstance().logger.log(response);

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (parseString.verification) {

				List<CoachSched> coachschedlist = FastJsonUtils.getBeanList(
						parseString.data, CoachSched.class);
				for (int i = 0; i < coachschedlist.size(); i++) {
					CoachSched sched = coachschedlist.get(i);
					// Dates are compared with equals, so they must match DateUtils' text exactly;
					// an entry whose date is none of the three, such as three days ahead, is
					// dropped.
					if (sched.dates.equals(DateUtils.getInstance().getToday())) {
						// The three lists are only appended to here, never cleared, so a second
						// reply adds to what an earlier one left.
						owner.todaySchedules.add(sched);
					} else if (sched.dates.equals(DateUtils.getInstance()
							.getNextDay())) {
						owner.tomorrowSchedules.add(sched);
					} else if (sched.dates.equals(DateUtils.getInstance()
							.getDayAfterTomorrow())) {
						owner.dayAfterSchedules.add(sched);
					}
				}
				// Called once after all entries are sorted, and only for a verified reply; a
				// failed parse skips it.
				owner.updateScheduleDay(0);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (owner.loadingDialog.isShowing() && owner.loadingDialog != null)
			owner.loadingDialog.cancel();
	}
}

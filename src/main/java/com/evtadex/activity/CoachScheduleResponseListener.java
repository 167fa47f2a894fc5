/*
 * Handles the schedule reply for CoachScheduleDialogFragment. The entries are sorted by date into
 * the fragment's today, next-day and day-after lists, and the fragment then restores any preset
 * selection and draws today's slots. The loading dialog is dismissed at the end, after success and
 * after failure alike.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachSched;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;

import java.util.List;

class CoachScheduleResponseListener implements Response.Listener {
	final CoachScheduleDialogFragment fragment;
	
	CoachScheduleResponseListener(CoachScheduleDialogFragment coachschedulefragment) {
		this.fragment = coachschedulefragment;
	}

	public void handleResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			System.out.println((new StringBuilder()).append(response).append(">>").toString());
			if (msgbean.verification) {
				// Each item is appended to the list kept by the fragment, so the order of the
				// reply decides which slot each item fills.
				List list = FastJsonUtils.getBeanList(msgbean.data, CoachSched.class);
				for (int i = 0; i < list.size(); i++) {
					CoachSched coachsched = (CoachSched) list.get(i);
					// Each date is checked against today, then the next day, then the day after,
					// and the first match wins. An entry dated on none of these three days is
					// dropped.
					if (coachsched.dates.equals(DateUtils.getInstance().getToday())) {
						fragment.todaySchedules.add(coachsched);
						continue;
					}
						
					if (coachsched.dates.equals(DateUtils.getInstance().getNextDay())) {
						fragment.tomorrowSchedules.add(coachsched);
						continue;
					}
					if (coachsched.dates.equals(DateUtils.getInstance().getDayAfterTomorrow())) {
						fragment.dayAfterSchedules.add(coachsched);
					}
				}

					// Restoring runs before rendering, so bindSlot already sees the restored flags
					// when it draws the slots.
					fragment.showDaySchedules();
					// Day 0 is drawn first, matching today's radio button.
					CoachScheduleDialogFragment.access$1200(fragment, 0);
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		// This runs after both the success path and the exception path, so the spinner always
		// closes.
		if (fragment.loadingDialog.isShowing() && fragment.loadingDialog != null) {
			fragment.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}

/*
 * Handles the reply to a scheduling cancel request. The parsed message is always printed. Only
 * when the activity's isConfirm flag is set is the message shown as a toast and the activity
 * closed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class SchedulingCancelResponseListener implements Response.Listener<String> {
	final SchedulingActivity activity;

	SchedulingCancelResponseListener(final SchedulingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		System.out.println(response);
		try {
			MsgBean msgBean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			System.out.println(msgBean.error);
			// isConfirm is read from the activity when the reply arrives, not when the request was
			// sent.
			if (activity.isConfirm) {
				App.getInstance().showToastText(msgBean.error);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handles the server reply to OrderFreekBackActivity's submission. A verified reply shows its
 * message as a toast and closes the activity. An unverified reply leaves the screen open without a
 * message.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class OrderFreekBackResponseListener implements Response.Listener<String> {
	final OrderFreekBackActivity activity;

	OrderFreekBackResponseListener(final OrderFreekBackActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			// On success the server's message to the user is carried in the error field, which is
			// why that field is toasted here.
			if (msgBean.verification) {
				App.getInstance().showToastText(msgBean.error);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

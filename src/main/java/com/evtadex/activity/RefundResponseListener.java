/*
 * Handles the reply to RefundActivity's request. A verified reply's message is printed and shown
 * as a toast. The activity closes only when total is above zero, so a verified reply with total 0
 * keeps the screen open.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class RefundResponseListener implements Response.Listener<String> {
	final RefundActivity activity;

	RefundResponseListener(final RefundActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onResponse(String response) {
		// The "==>" prefix marks this reply in the log output.
		App.getInstance().logger.log("==>" + response);

		try {
			MsgBean msgBean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msgBean.verification) {
				System.out.println(msgBean.error);
				App.getInstance().showToastText(msgBean.error);
				if (msgBean.total > 0) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

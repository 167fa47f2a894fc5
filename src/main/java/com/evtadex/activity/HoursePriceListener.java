/*
 * Handles the reply to a price submission. A verified envelope toasts and prints its error text
 * and closes the price screen, and the loading dialog is cancelled afterwards in all cases.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class HoursePriceListener implements Listener<String> {
	HoursePrice hoursePrice;

	HoursePriceListener(HoursePrice hoursePrice) {
		this.hoursePrice = hoursePrice;
	}

	@Override
	public void onResponse(final String response) {
		App.getInstance().logger.log("==>" + response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				App.getInstance().showToastText(msg.error);
				System.out.println(msg.error);
				hoursePrice.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached even when parsing throws, because the exception is caught above.
		if (null != hoursePrice.loadingDialog
				&& hoursePrice.loadingDialog.isShowing()) {
			hoursePrice.loadingDialog.cancel();
		}

	}

}

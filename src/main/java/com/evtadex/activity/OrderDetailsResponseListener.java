/*
 * Logs the reply to an OrderDetails request and parses it into a MsgBean, reading its verification
 * flag. A reply that fails to parse is caught and only its stack trace is printed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class OrderDetailsResponseListener implements Response.Listener<String> {
	final OrderDetails activity;

	OrderDetailsResponseListener(final OrderDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			boolean result = msgBean.verification;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

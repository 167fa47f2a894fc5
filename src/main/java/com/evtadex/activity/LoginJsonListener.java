/*
 * Handles a JSON-object reply by logging it, printing it, and re-parsing its text as a message
 * envelope. When the envelope is verified it logs the error field, and it changes no screen state.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class LoginJsonListener implements Listener<JSONObject> {
	LogionActivity logionActivity;

	LoginJsonListener(LogionActivity logionActivity) {
		this.logionActivity = logionActivity;
	}

	@Override
	public void onResponse(final JSONObject response) {

		App.getInstance().logger.log(response);
		System.out.println(response.toString() + "sfasfasfsafas");
		try {
			// The object is turned back into text because the envelope parser takes a string.
			MsgBean msg = FastJsonUtils.getSingleBean(response.toString(),
					MsgBean.class);
			if (msg.verification) {
				App.getInstance().logger.log(msg.error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

/*
 * Handles the JSON object reply for ApplyCoachActivity. The object is turned back into text and
 * parsed into a MsgBean. When verification passes, the bean's error field is shown as the toast
 * text and the activity is dismissed; a failed check or a parse exception leaves the activity
 * open.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class ApplyCoachResponseListener implements Response.Listener {
	final ApplyCoachActivity activity;

    ApplyCoachResponseListener(ApplyCoachActivity applyCoachActivity) {
    	this.activity = applyCoachActivity;
    }
    
	public void handleCoachResult(JSONObject jsonObject) {
		App.getInstance().logger.log(jsonObject.toString());
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(jsonObject.toString(),
					MsgBean.class);
			if (bean.verification) {
				App.getInstance().showToastText(bean.error);
				activity.dismiss();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object response) {
		handleCoachResult((JSONObject) response);
	}
}

/*
 * Handles the server's reply to adding a car description. The raw text is logged and parsed into a
 * MsgBean. Only a reply that passes verification and reports a positive total shows a fixed
 * success toast and closes the activity.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddCarDescResponseListener implements Listener<String> {
	final AddCarDescActivity activity;
	
	AddCarDescResponseListener(AddCarDescActivity addCarDescActivity) {
		this.activity = addCarDescActivity;
	}
	
	@Override
	public void onResponse(String response) {
    	App.getInstance().logger.log(response);
    	// A parse failure, or a null bean that throws on the field read, is caught here and only
    	// printed, so the screen stays open.
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			System.out.println(response+">>>>>>>>");
			if (bean.verification) {
				if (bean.total > 0) {
					App.getInstance().showToastText("添加成功");
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
	}

}

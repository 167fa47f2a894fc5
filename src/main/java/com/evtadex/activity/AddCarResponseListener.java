/*
 * Handles the reply to adding a car. After the text is logged and parsed into a MsgBean, a
 * verified reply shows the bean's error field as toast text and closes the activity, whatever its
 * total.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddCarResponseListener implements Listener<String> {
	final AddCarActivity activity;
	
	AddCarResponseListener(AddCarActivity addCarActivity) {
		this.activity = addCarActivity;
	}
	
	@Override
	public void onResponse(String response) {
    	App.getInstance().logger.log(response);
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (bean.verification) {
				System.out.println(bean.error);
				App.getInstance().showToastText(bean.error);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
	}

}

/*
 * Handles the reply to saving the profile. The logged text is parsed into a MsgBean, and only a
 * verified reply shows the bean's error field as toast text. The total is not checked and the
 * activity stays open.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class UserMsgUpdateListener implements Listener<String> {
	final ActivityUserMsg activity;
	
	UserMsgUpdateListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	
	@Override
	public void onResponse(String response) {
    	App.getInstance().logger.log(response);
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				App.getInstance().showToastText(bean.error);
			}
		} catch (Exception e) {
			// Parse failures are printed only, and the user sees no message.
			e.printStackTrace();
		}
    	
	}

}

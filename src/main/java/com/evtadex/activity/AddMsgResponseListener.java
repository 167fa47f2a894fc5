/*
 * Handles the reply after CoachMsgActivity submits a message. On a verified reply with a positive
 * total it shows a success toast and opens HoursePrice when the activity's result field is 1. In
 * that case it always closes the activity.
 */
package com.evtadex.activity;

import android.content.Intent;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddMsgResponseListener implements Response.Listener {

	final CoachMsgActivity activity;

	AddMsgResponseListener(CoachMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		String response = (String) response1;
		System.out.println(response);
		try {
			MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			// Both conditions are needed, so an unverified reply or a total of 0 leaves the screen
			// open.
			if (msg.verification && msg.total > 0) {
				App.getInstance().showToastText("添加成功");
				System.out.println("添加成功");
				if (activity.result == 1) {
					activity.startActivity(new Intent(activity, HoursePrice.class));
				}
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

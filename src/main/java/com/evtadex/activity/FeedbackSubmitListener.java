/*
 * Handles the reply to a feedback submission. The server's error text is toasted for every parsed
 * reply, whatever the outcome, and a positive total finishes CoachFreakbackActivity. If any step
 * throws, a fixed failure toast shows instead and the activity stays open.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class FeedbackSubmitListener implements Listener<String> {
	
	final CoachFreakbackActivity feedbackActivity;
	FeedbackSubmitListener( CoachFreakbackActivity feedbackActivity){
		this.feedbackActivity = feedbackActivity;
	}
	
	public void handleFeedbackResponse(String response) {
		MsgBean msgBean = null;
		System.out.println(response);
		try {
			msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			App.getInstance().showToastText(msgBean.error);
			if (msgBean.total > 0) {
				feedbackActivity.finish();
			}
				
		} catch (Exception e) {
			e.printStackTrace();
			App.getInstance().showToastText("不好意思,提交失败,请稍后重试!");
		}
	}

	@Override
	public void onResponse(String response) {
		handleFeedbackResponse(response);
	}

}

/*
 * Reads the JSON reply to a demand submitted from CoachDetail. A total of exactly 1 counts as
 * success: a fixed confirmation toast shows and commitButton is disabled. Any other total shows a
 * fixed failure toast and re-enables the button. Parse errors are printed and leave the button as
 * it was.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class DemandSubmitListener implements Listener<JSONObject>{
	
	final CoachDetail coachDetail;
	DemandSubmitListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
	
	public void handleSubmitResponse(JSONObject response) {
		App.getInstance().logger.log(response.toString());
		MsgBean msg;
		try {
			msg = (MsgBean) FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			if (msg.total == 1) {
				App.getInstance().showToastText("您的需求已提交,我们会通知教练尽快上线,请您稍等片刻!");
				coachDetail.commitButton.setEnabled(false);
			
			}else{
				App.getInstance().showToastText("不好意思,提交失败,请稍后重试!");
				coachDetail.commitButton.setEnabled(true);
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleSubmitResponse(response);
	}

}

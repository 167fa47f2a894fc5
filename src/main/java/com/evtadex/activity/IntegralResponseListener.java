/*
 * Handles the server reply for ActivityIntegral. A verified reply closes the screen, and an
 * unverified one shows the server's error text as a toast. The progress dialog is cancelled
 * afterward either way, including after a printed parse failure.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class IntegralResponseListener implements Response.Listener<String> {
	final ActivityIntegral activity;
	
	@Override
	public void onResponse(String response) {
	    handleIntegralResponse(response);
	}
	
	IntegralResponseListener(ActivityIntegral activity) {
	    this.activity = activity;
	}
	
	public void handleIntegralResponse(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log(responseStr);
        
        try {
        	// 判断请求是否成功
        	MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
        	// finish() only asks the activity to close, so the dialog cancel below still runs
        	// after it.
        	if (msg.verification) {
        		activity.finish();
    		}
        	else {
        		App.getInstance().showToastText(msg.error);
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 隐藏进度条
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.cancel();
	}
}

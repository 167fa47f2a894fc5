/*
 * Handles a failed request for ActivityIntegral. It cancels the progress dialog if it is showing,
 * then shows a toast chosen by the kind of error.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class IntegralErrorListener implements Response.ErrorListener {
	final ActivityIntegral activity;
	
	@Override
	public void onErrorResponse(VolleyError error) {
	    // 隐藏进度条
	    if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.cancel();
	    
	    // The checks run in order: timeout, then server or auth, then network. An error that none
	    // of them matches is written to the app logger instead of being shown to the user.
	    if (error instanceof TimeoutError) {
	        // 提示网络连接超时
	        App.getInstance().showToast(R.string.linkTimeOut);
	    }
	    else if (App.getInstance().isServerOrAuthError(error)) {
	        // 提示服务端错误
	        App.getInstance().showToast(R.string.linkServerDown);
	    }
	    else if (App.getInstance().isNetworkError(error)) {
	        // 提示网络连接错误
	        App.getInstance().showToast(R.string.linkNoNetWork);
	    }
	    else if (App.getInstance().isServerOrAuthError(error)) {
	        // 显示错误提示信息
	        App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
	    }
	    else {
	        // 记录错误信息
	    	App.getInstance().logger.log(error);
	    }
	}
	
	IntegralErrorListener(ActivityIntegral activity) {
	    this.activity = activity;
	}
}

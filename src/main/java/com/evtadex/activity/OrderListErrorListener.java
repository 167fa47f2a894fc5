/*
 * Handles a failed order-list request for ActivityMyOrder. It ends the pull-to-refresh animation
 * on refreshList, then shows a toast chosen by the kind of error.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class OrderListErrorListener implements Response.ErrorListener {
	final ActivityMyOrder activity;
	
	/**
	 * The checks run in order: timeout, then server or auth, then network. An error that none of
	 * them matches is written to the app logger instead of being shown.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	    // 停止下拉刷新
	    activity.refreshList.onRefreshComplete();
	    
	    // 提示网络连接错误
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
	
	OrderListErrorListener(ActivityMyOrder activity) {
	    this.activity = activity;
	}
}

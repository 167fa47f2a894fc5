/*
 * Turns a failed delete request into a message for the user. It tests the VolleyError in a fixed
 * order and shows the toast of the first check that matches, or logs errors that match no check.
 */
package com.obsatec.adapter;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CollectErrorListener implements Response.ErrorListener{
	
    final CollectAdapter adapter;

	CollectErrorListener(CollectAdapter collectAdapter) {
		this.adapter = collectAdapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		 // A timeout is tested first, so it gets its own message even if a later check would also
		 // match it.
		 if (error instanceof TimeoutError) {//响应超时
	            App.getInstance().showToast(R.string.linkTimeOut);
	        }else if (App.getInstance().isServerOrAuthError(error)) {//服务器挂掉
	        	App.getInstance().showToast(R.string.linkServerDown);
	        } else if (App.getInstance().isNetworkError(error)) {//网络错误
	        	App.getInstance().showToast(R.string.linkNoNetWork); 
	        } else if (App.getInstance().isServerOrAuthError(error)) {//服务器错误
	        	App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
	         } else {//未知的异常
	            // Errors that match no earlier check produce no message and are only logged.
	            App.getInstance().logger.logErrorIfEnabled(error);	        
	          } 
	}
	

}

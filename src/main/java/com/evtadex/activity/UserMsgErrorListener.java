/*
 * Handles a failed profile request. It first cancels the progress dialog if it is showing, then
 * picks a toast by error kind: timeout, server or authorization error, or no network. Any other
 * error is only logged. The fields stay editable, unlike with UserMsgLoadErrorListener.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class UserMsgErrorListener implements ErrorListener {
	final ActivityUserMsg activity;
	
	UserMsgErrorListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
    	// progressDialog must already be assigned, because isShowing is called on it first.
    	if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
    	if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

}

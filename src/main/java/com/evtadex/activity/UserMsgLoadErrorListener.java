/*
 * Handles a failed initial profile load. It cancels the progress dialog if it is showing, locks
 * the activity's fields, then shows a toast by error kind (timeout, server or authorization error,
 * no network). Any other error is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class UserMsgLoadErrorListener implements ErrorListener {
	final ActivityUserMsg activity;
	
	UserMsgLoadErrorListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
    	if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
		// The fields are locked before any toast, so the user cannot edit a profile that never
		// loaded, whatever the error kind.
		activity.lockFields();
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

/*
 * Turns a failed profile-screen request into a toast without touching the dialog or fields. A
 * timeout, a server or authorization error and a missing network each show their own string
 * resource. Any other error is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class UserMsgPlainErrorListener implements ErrorListener {
	final ActivityUserMsg activity;
	
	UserMsgPlainErrorListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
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

/*
 * Turns a failed coach detail request on the user profile screen into a toast. A timeout, a server
 * or authorization error and a missing network each show their own string resource, and any other
 * error is only logged. The progress dialog and fields are left untouched.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CoachDetailErrorListener implements ErrorListener {
	final ActivityUserMsg activity;
	
	CoachDetailErrorListener(ActivityUserMsg userMsg) {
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

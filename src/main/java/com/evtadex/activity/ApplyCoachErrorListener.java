/*
 * Error callback for ApplyCoachActivity requests. It turns a VolleyError into a toast for a
 * timeout, a server or auth error, or a network error, and logs any other error. No dialog is
 * closed, and the stored activity is not read here.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ApplyCoachErrorListener implements Response.ErrorListener {
	final ApplyCoachActivity activity;

    ApplyCoachErrorListener(ApplyCoachActivity applyCoachActivity) {
		this.activity = applyCoachActivity;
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

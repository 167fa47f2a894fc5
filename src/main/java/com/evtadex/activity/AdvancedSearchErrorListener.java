/*
 * Volley error callback for AdvancedSearchActivity. It cancels the activity's progress dialog if
 * it is showing, then reports the failure through App: a toast for a timeout, a server or auth
 * error, or a network error, and only a log entry for anything else.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AdvancedSearchErrorListener implements Response.ErrorListener {
	final AdvancedSearchActivity activity;

	AdvancedSearchErrorListener(AdvancedSearchActivity advancedSearchActivity) {
		activity = advancedSearchActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}

		// The checks run top down, so the first match alone decides which toast appears.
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

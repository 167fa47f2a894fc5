/*
 * Handles a failed car-mode request for ActivityCarMode. It first closes the activity's progress
 * dialog, then shows one toast chosen by the kind of error, or writes the error to the app logger
 * when no check matches.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CarModeErrorListener implements Response.ErrorListener {
	
	final ActivityCarMode activity;

	CarModeErrorListener(ActivityCarMode activityCarMode) {
		activity = activityCarMode;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// The dialog may never have been created or may already be closed, so both conditions are
		// tested before cancel.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		// Checks run in order and the first match wins: a timeout gives linkTimeOut, a server or
		// auth error gives linkServerDown, and a network error gives linkNoNetWork.
		if (arg0 instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		}else if (App.getInstance().isServerOrAuthError(arg0)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(arg0)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(arg0)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(arg0));
		} else {
			App.getInstance().logger.log(arg0);
		}
	}
	
}

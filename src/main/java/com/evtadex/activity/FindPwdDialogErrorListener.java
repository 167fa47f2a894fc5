/*
 * Handles a failed password request: it first cancels the progress dialog, then shows one toast
 * chosen by error type, or logs errors that match none of the checks.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class FindPwdDialogErrorListener implements Response.ErrorListener {
	final ActivityFindPwd findPwd;

	FindPwdDialogErrorListener(ActivityFindPwd findPwd) {
		this.findPwd = findPwd;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is closed on every error path, before any message is shown.
		if (findPwd.progressDialog.isShowing()
				&& findPwd.progressDialog != null)
			findPwd.progressDialog.cancel();
		// Checks run in order, timeout first, so only the first matching message is shown.
		if ((error instanceof TimeoutError)) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}
}

/*
 * Handles a failed Volley request for the user record screen. It closes the loading dialog if it
 * is showing and ends the pull-to-refresh state. It then reports a timeout, server or network
 * error with a toast, in that order, and only logs anything else.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class UserRecordErrorListener implements Response.ErrorListener {

	final UserRecordActivity recordActivity;

	UserRecordErrorListener(UserRecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (recordActivity.loadingDialog != null  && recordActivity.loadingDialog.isShowing())
			recordActivity.loadingDialog.cancel();

		// Finishing the refresh here matters because the list otherwise stays in its refreshing
		// state after the request fails.
		recordActivity.refreshListView.onRefreshComplete();
		// The first matching test decides the toast, so a timeout is never reported as a server or
		// network problem.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showMessage(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}

	}
}

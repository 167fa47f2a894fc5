/*
 * Reports a failed coach list request for CoachMapFragment. It first ends the pull-to-refresh
 * animation, then shows a toast for timeouts, server or auth failures and network failures, and
 * only logs other errors.
 */
package com.obsatec.home;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * handle loading error
 * 
 */
class CoachListErrorListener implements Response.ErrorListener {
	final CoachMapFragment owner;

	CoachListErrorListener(CoachMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Ending the refresh first stops the list spinner whatever kind of error arrived.
		owner.refreshList.onRefreshComplete();
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.logError(error);
		}
	}
}

/*
 * Handles a failed schedule request for CoachDetail. The owner's loadingDialog is cancelled if it
 * is showing. Then a timeout, a server or auth failure, or a network failure each yield a toast,
 * checked in that order, and any other error is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CoachSchedErrorListener implements Response.ErrorListener {
	final CoachDetail owner;

	CoachSchedErrorListener(CoachDetail coachDetail) {
		owner = coachDetail;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.loadingDialog.isShowing() && owner.loadingDialog != null)
			owner.loadingDialog.cancel();
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.logError(error);
		}
	}

}

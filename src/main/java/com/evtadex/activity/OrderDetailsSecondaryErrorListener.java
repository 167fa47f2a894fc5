/*
 * Shows a toast for a failed order-details request by checking first for a timeout, then for a
 * server problem, then for a network problem. Errors that fit none of these are logged without a
 * toast.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * Volley error listener that shows a message for the error.
 *
 */
class OrderDetailsSecondaryErrorListener implements Response.ErrorListener {

	final ActivityOrderDetails activity;

	OrderDetailsSecondaryErrorListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Checking for a timeout first means a timeout always gets its own text, whatever the App
		// helpers would say.
		if (error instanceof TimeoutError) {
			App.getInstance().showToastRes(R.string.linkTimeOut);
		} else if (App.getInstance().isServerProblem(error)) {
			App.getInstance().showToastRes(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkProblem(error)) {
			App.getInstance().showToastRes(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerProblem(error)) {
			App.getInstance().showToast(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}
}

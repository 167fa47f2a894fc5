/*
 * Reports a failed car-type request to the user. When ChoostCarMode's progress dialog exists and
 * is showing, it is cancelled first. The error then gets the first matching toast among timeout,
 * server or auth failure, and network failure, tested in that order. Any other error is only
 * written to the app logger.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CarTypeErrorListener implements Response.ErrorListener {
	final ChoostCarMode owner;

	CarTypeErrorListener(ChoostCarMode choostCarMode) {
		owner = choostCarMode;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.cancel();
		}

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

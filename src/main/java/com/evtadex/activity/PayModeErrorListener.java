/*
 * Reports a failed payment-mode request for ChoosePayMode. The progress dialog is cancelled if
 * present and showing. One toast is then chosen by testing for a timeout, then a server or auth
 * failure, then a network failure, and errors outside these kinds are only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class PayModeErrorListener implements Response.ErrorListener {
	final ChoosePayMode owner;

	PayModeErrorListener(ChoosePayMode chosePayMode) {
		owner = chosePayMode;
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

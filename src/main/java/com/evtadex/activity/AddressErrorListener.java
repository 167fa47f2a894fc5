/*
 * Turns a failed Volley request from ActivityAddAddress into user feedback. It first cancels the
 * owner's loading dialog. It then tests the error in order: a timeout, a server or auth failure,
 * then a network failure, each with its own string toast. An error of any other kind shows no
 * toast and is passed to the app logger.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AddressErrorListener implements Response.ErrorListener {
	final ActivityAddAddress owner;

	AddressErrorListener(ActivityAddAddress activityAddAddress) {
		owner = activityAddAddress;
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

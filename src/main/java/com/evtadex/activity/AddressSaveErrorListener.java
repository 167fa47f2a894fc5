/*
 * Handles a failed address-save request: it closes the edit screen's progress dialog, then shows
 * one toast chosen by the error type, or logs the error when no check matches.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AddressSaveErrorListener implements Response.ErrorListener {
	final ActivityEditAddress2 editAddress;

	AddressSaveErrorListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is cancelled before any message, so it closes on every error path.
		if (editAddress.progressDialog.isShowing()
				&& editAddress.progressDialog != null)
			editAddress.progressDialog.cancel();
		// Checks run in order and the first match wins, so a timeout never reaches the later
		// checks.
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

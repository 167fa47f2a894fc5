/*
 * Reacts to a failed price request by cancelling the loading dialog and showing one toast chosen
 * by error type; any error that matches no type is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class HoursePriceErrorListener implements ErrorListener {
	HoursePrice hoursePrice;

	HoursePriceErrorListener(HoursePrice hoursePrice) {
		this.hoursePrice = hoursePrice;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Cancels only a dialog that exists and is still showing.
		if (null != hoursePrice.loadingDialog
				&& hoursePrice.loadingDialog.isShowing()) {
			hoursePrice.loadingDialog.cancel();
		}

		// The first matching branch decides: timeout, then server or auth, then network.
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
			App.getInstance().logger.log(error);
		}

	}

}

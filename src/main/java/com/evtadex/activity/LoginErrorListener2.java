/*
 * Reacts to a failed login request by cancelling the loading dialog and showing one toast chosen
 * by error type, with unmatched errors only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LoginErrorListener2 implements ErrorListener {
	LogionActivity logionActivity;

	LoginErrorListener2(LogionActivity logionActivity) {
		this.logionActivity = logionActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is cancelled only while it is showing.
		if (logionActivity.loadingDialog.isShowing()
				&& null != logionActivity.loadingDialog) {
			logionActivity.loadingDialog.cancel();
		}
		// The order of checks matters, because the first match picks the toast: timeout, then
		// server or auth, then network.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {

			App.getInstance().showToastText(App.getInstance()
					.getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}

	}
}

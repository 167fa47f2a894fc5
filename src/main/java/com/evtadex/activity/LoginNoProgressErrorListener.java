/*
 * Reports a failed request by error type without touching any dialog: timeout, then server or
 * auth, then network each get their own toast.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LoginNoProgressErrorListener implements ErrorListener {
	LogionActivity logionActivity;

	LoginNoProgressErrorListener(LogionActivity logionActivity) {
		this.logionActivity = logionActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Each toast uses a string resource, and an error matching none of the types is written to
		// the app logger instead.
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

/*
 * Reports a failed participation POST to the user. A timeout, a server-or-auth error and a network
 * error each show their own string resource, tested in that order, and any other error is only
 * logged.
 */
package com.quarivia.tool;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.star.edriver.R;

class ShareErrorListener implements Response.ErrorListener {

	final ShareDialog dialog;

	ShareErrorListener(ShareDialog sharedialog) {
		dialog = sharedialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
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
			App.getInstance().logger.logErrorIfEnabled(error);
		}

	}

}

/*
 * Handles a failed Volley request from MessageDetailActivity. It closes the activity's loading
 * dialog if one is showing, then shows a toast chosen by the error's kind: timeout, server or auth
 * failure, or no network. An error that matches none of these is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class MessageDetailErrorListener implements Response.ErrorListener {
	final MessageDetailActivity activity;

	MessageDetailErrorListener(final MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The null check covers screens where the dialog was never created. Cancelling is tried
		// only while the dialog is on screen.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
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
			App.getInstance().logger.log(error);
		}
	}
}

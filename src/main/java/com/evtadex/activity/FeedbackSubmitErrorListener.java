/*
 * Reacts to a failed feedback submission by cancelling the progress dialog, then showing one toast
 * picked by error type, or logging the error when no type matches.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class FeedbackSubmitErrorListener implements ErrorListener {
	FeedbackActivity feedbackActivity;

	FeedbackSubmitErrorListener(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The dialog is skipped when it is null or already dismissed.
		if (null != feedbackActivity.progressDialog
				&& feedbackActivity.progressDialog.isShowing()) {
			feedbackActivity.progressDialog.cancel();
		}
		// The branches are tried top to bottom and the first match wins, so a timeout never
		// reaches the network check.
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

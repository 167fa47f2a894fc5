/*
 * Error callback for ApplicationIntroductionActivity that cancels the progress dialog if it is
 * shown. It then maps a TimeoutError, a server or auth error, or a network error to its own
 * string-resource toast, and logs every other error.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ApplicationIntroductionLoadErrorListener implements Response.ErrorListener {
	final ApplicationIntroductionActivity activity;

	ApplicationIntroductionLoadErrorListener(ApplicationIntroductionActivity applicationIntroductionActivity) {
		activity = applicationIntroductionActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is touched only when it exists and is showing, so a dialog that is already
		// cancelled is left alone.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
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

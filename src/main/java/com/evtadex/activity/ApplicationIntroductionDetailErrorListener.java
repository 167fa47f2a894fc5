/*
 * Error callback for ApplicationIntroductionActivity. The activity's progress dialog is closed
 * first, so a failed request does not leave it open. The VolleyError then becomes one toast from a
 * string resource for a timeout, a server or auth failure, or no network. Other errors go to App's
 * logger without a toast.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ApplicationIntroductionDetailErrorListener implements Response.ErrorListener {
	final ApplicationIntroductionActivity activity;

	ApplicationIntroductionDetailErrorListener(ApplicationIntroductionActivity applicationIntroductionActivity) {
		activity = applicationIntroductionActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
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

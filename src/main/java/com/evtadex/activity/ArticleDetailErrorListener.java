/*
 * Error callback for ArticleDetailActivity. It closes the progress dialog when shown and picks one
 * outcome per VolleyError: string-resource toasts for timeout, server or auth, and network errors,
 * and a log entry for the rest.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleDetailErrorListener implements Response.ErrorListener {
	final ArticleDetailActivity activity;

	ArticleDetailErrorListener(ArticleDetailActivity articleDetailActivity) {
		activity = articleDetailActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}

		// A timeout is recognised by type; the other kinds are classified by App's helper checks.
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

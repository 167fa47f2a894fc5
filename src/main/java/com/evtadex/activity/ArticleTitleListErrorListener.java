/*
 * Error callback for ArticleTitleListActivity. It cancels the loading dialog if it is showing and
 * ends the pull-to-refresh, so both stop even when the request fails. It then reports the error as
 * a toast or a log entry.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleTitleListErrorListener implements Response.ErrorListener {
	final ArticleTitleListActivity activity;

	ArticleTitleListErrorListener(ArticleTitleListActivity articleTitleListActivity) {
		activity = articleTitleListActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		// refreshListView must be set before any request fails, since it is used without a null
		// check.
		activity.refreshListView.onRefreshComplete();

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

/*
 * Error callback that cancels ArticleListsFragment's progress dialog when shown. It reports the
 * VolleyError through App: timeout, server or auth, and network failures get their own string
 * toasts, and other errors are only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleListsLoadErrorListener implements Response.ErrorListener {
	final ArticleListsFragment fragment;

	ArticleListsLoadErrorListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.cancel();
		}

		// isFirstPage and isRefreshing are not changed by this listener.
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

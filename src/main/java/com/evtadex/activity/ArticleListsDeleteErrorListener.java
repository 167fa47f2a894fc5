/*
 * Error callback for ArticleListsFragment requests. It cancels the fragment's progress dialog if
 * it is showing, shows a toast for timeout, server or auth, or network failures, and logs other
 * errors.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleListsDeleteErrorListener implements Response.ErrorListener {
	final ArticleListsFragment fragment;

	ArticleListsDeleteErrorListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.cancel();
		}

		// This listener removes no article from the adapter; only the dialog and the message are
		// affected.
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

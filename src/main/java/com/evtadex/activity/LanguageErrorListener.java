/*
 * Reports a failed language-list request for ChooseLanguageMode. The owner's loadingDialog is
 * cancelled when it exists and is showing. The error is then matched against a timeout, a server
 * or auth failure, and a network failure, in that order, for the toast, and any other error is
 * only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LanguageErrorListener implements Response.ErrorListener {
	final ChooseLanguageMode owner;

	LanguageErrorListener(ChooseLanguageMode chooseLanguageMode) {
		owner = chooseLanguageMode;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
			owner.loadingDialog.cancel();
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
			App.getInstance().logger.logError(error);
		}
	}
}

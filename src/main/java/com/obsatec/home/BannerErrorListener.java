/*
 * Turns a failed banner request from the home screen into user feedback. Timeouts, server or auth
 * failures and network failures each show their own toast from App, and errors that match none of
 * those checks are only logged.
 */
package com.obsatec.home;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * handle banner loading error
 * 
 */
class BannerErrorListener implements Response.ErrorListener {
	final HomeFragment owner;

	BannerErrorListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Order matters: the first check that matches picks the single toast shown.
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
			App.getInstance().logger.logError(error);
		}
	}
}

/*
 * Turns a failed Volley request from UserPremiumActivity into user feedback. Timeout, server and
 * network errors each get a matching toast, tested in that order, and the first test that matches
 * wins. An error that matches none of them is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class PremiumErrorListener2 implements Response.ErrorListener {

	final UserPremiumActivity premiumActivity;
	
	PremiumErrorListener2(UserPremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// A timeout is checked first, so it is reported as a timeout even if a later check would
		// also match.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showMessage(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

}

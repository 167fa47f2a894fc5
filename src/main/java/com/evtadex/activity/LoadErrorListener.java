/*
 * Reports a failed CoachDetail load as a toast: a timeout, a server or auth error and a network
 * error each get their own string resource, checked in that order, and other errors are only
 * logged. CoachDetail is not touched, so what it already shows stays in place.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LoadErrorListener implements ErrorListener {
	final CoachDetail coachDetail;
	
	LoadErrorListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		}else {
			App.getInstance().logger.log(error);
		}
		
	}

}

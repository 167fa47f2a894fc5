/*
 * Error side of the coach info request on CoachDetail. The VolleyError is classed as a timeout, a
 * server or auth failure, or a network failure, in that order, and the first match picks the toast
 * text. Errors fitting none of these go to the app logger with no message on screen.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CoachInfoErrorListener implements Response.ErrorListener {
	final CoachDetail owner;
	CoachInfoErrorListener(CoachDetail coachDetail) {
		owner=coachDetail;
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
		} else {
			App.getInstance().logger.logError(error);
		}
	}
}

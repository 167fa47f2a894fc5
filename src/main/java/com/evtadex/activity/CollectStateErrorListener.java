/*
 * Error listener for the collect-state lookup of CoachDetail. It leaves collectBox and collectId
 * as they were. It shows one toast chosen by testing for a timeout, then a server or auth failure,
 * then a network failure, and sends any other error to the logger only.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CollectStateErrorListener implements Response.ErrorListener {
	final CoachDetail owner;

	CollectStateErrorListener(CoachDetail coachDetail) {
		owner = coachDetail;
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

package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * Error handler for coach requests. refreshList.onRefreshComplete() runs on every error before
 * any message. The first matching branch wins, so a TimeoutError never reaches the later checks,
 * and unmatched errors are only logged.
 */
class CoachListErrorListener implements Response.ErrorListener {
	final ActivityCoachList coachList;

	CoachListErrorListener(ActivityCoachList coachList) {
		this.coachList = coachList;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		coachList.refreshList.onRefreshComplete();
		if ((error instanceof TimeoutError)) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}
}

/*
 * Handles a failed schedule request for CoachScheduleDialogFragment. It cancels the fragment's
 * loading dialog, then shows one toast chosen by error kind, or logs an error that matches no
 * kind.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CoachScheduleErrorListener implements Response.ErrorListener {
	final CoachScheduleDialogFragment fragment;
	
	CoachScheduleErrorListener(CoachScheduleDialogFragment coachschedulefragment) {
		this.fragment = coachschedulefragment;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		// The loading dialog was created in loadSchedules before the request was queued.
		if (fragment.loadingDialog.isShowing() && fragment.loadingDialog != null) {
			fragment.loadingDialog.cancel();
		}
			
		// The first matching check wins: timeout, then server or auth error, then no network.
		if (volleyerror instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(volleyerror)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(volleyerror)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(volleyerror)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(volleyerror));
		} else {
			App.getInstance().logger.log(volleyerror);
		}
	}
}

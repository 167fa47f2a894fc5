/*
 * Reports a failed submit from CoachDetail as a toast chosen by error kind, or logs it, and then
 * re-enables commitButton.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class SubmitErrorListener implements ErrorListener {
	
	final CoachDetail coachDetail;
	
	SubmitErrorListener(CoachDetail coachDetail){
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
		// This runs after every branch, so any failure lets the user press commit again, matching
		// the failure path in DemandSubmitListener.
		coachDetail.commitButton.setEnabled(true);
		
	}

}

/*
 * Reacts to a failed course-detail request by cancelling the loading dialog and showing one toast
 * per error type, logging any other error.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LessionDetailErrorListener implements ErrorListener {
	LessionDetail lessionDetail;

	LessionDetailErrorListener(LessionDetail lessionDetail) {
		this.lessionDetail = lessionDetail;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is cancelled only while it is showing.
		if (lessionDetail.loadingDialog.isShowing()
				&& null != lessionDetail.loadingDialog) {
			lessionDetail.loadingDialog.cancel();
		}
		// Branches are tested in order and the first match wins: timeout, then server or auth,
		// then network.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {

			App.getInstance().showToastText(App.getInstance()
					.getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

}

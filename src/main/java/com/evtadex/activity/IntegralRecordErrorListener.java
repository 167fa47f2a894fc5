/*
 * Reacts to a failed integral record request. It cancels the loading dialog, ends the
 * pull-to-refresh animation, and shows one toast chosen by error type, or logs the error when none
 * applies.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class IntegralRecordErrorListener implements ErrorListener{
	IntegralRecordActivity integralRecordActivity;
	IntegralRecordErrorListener(IntegralRecordActivity integralRecordActivity) {
		this.integralRecordActivity = integralRecordActivity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {

		// The dialog is cancelled only when it exists and is showing.
		if (null != integralRecordActivity.loadingDialog
				&& integralRecordActivity.loadingDialog.isShowing()) {
			integralRecordActivity.loadingDialog.cancel();
		}
		// Completing the refresh lets the user pull again after a failure.
		integralRecordActivity.refreshList.onRefreshComplete();
		// The first matching test decides the message: timeout, then server or auth, then network.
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
			App.getInstance().logger.log(error);
		}

	}

}

/*
 * Error callback for order submission in CoachOrderActivity. It first restores the submit state:
 * canSubmit is set to true, and the commit button is made clickable again with its label and
 * background. It then toasts a timeout, a server or auth failure, or a lost network, and logs any
 * other error.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class SubmitOrderErrorListener implements Response.ErrorListener {

	final CoachOrderActivity activity;

	SubmitOrderErrorListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The restore runs before the type checks, so every failure lets the user submit again.
		activity.canSubmit = true;
		activity.commitButton.setClickable(true);
		activity.commitButton.setText("提交预约订单");
		activity.commitButton.setBackgroundResource(R.drawable.long_btn);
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

/*
 * Error callback for the coupon list request in CouponActivity. It first ends the pull-to-refresh
 * animation and dismisses a showing progress dialog. It then toasts a timeout, server or auth
 * failure, or missing network, and logs anything else.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class CouponErrorListener implements Response.ErrorListener {

	final CouponActivity activity;

	CouponErrorListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// This cleanup runs before any message so that a failed load never leaves the list stuck
		// refreshing or the dialog open.
		activity.refreshList.onRefreshComplete();
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}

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

/*
 * Handles a failed coupon request for OrderCouponActivity. It ends the pull-to-refresh animation,
 * closes the loading dialog if it is showing, then shows a toast chosen by the error's kind. An
 * error that matches no kind is only logged.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class OrderCouponErrorListener implements Response.ErrorListener {
	final OrderCouponActivity activity;

	OrderCouponErrorListener(final OrderCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The refresh is ended before anything else, so a failed pull does not leave the list
		// stuck in its refreshing state.
		activity.refreshList.onRefreshComplete();
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

}

/*
 * Handles a failed order-list request on CoachListActivity. It first ends the pull-to-refresh
 * state, then toasts by error kind (timeout, server or auth, network) or logs the rest.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class OrderListErrorListener2 implements ErrorListener {
	
	final CoachListActivity coachListActivity;

	OrderListErrorListener2(CoachListActivity coachListActivity){
		this.coachListActivity = coachListActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// This runs before any branch, so the list leaves its refreshing state whichever error
		// arrives.
		coachListActivity.refreshList.onRefreshComplete();
		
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
		
	}

}

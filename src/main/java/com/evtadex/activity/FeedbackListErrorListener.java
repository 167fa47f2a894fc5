/*
 * Reacts to a failed feedback-list request. It dismisses the progress dialog, ends the
 * pull-to-refresh animation, then shows one toast chosen by error kind, and only logs errors that
 * match no kind.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class FeedbackListErrorListener implements ErrorListener {
	FeedbackListActivity feedbackListActivity;
	FeedbackListErrorListener(FeedbackListActivity feedbackListActivity) {
		this.feedbackListActivity = feedbackListActivity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog may be null or already closed, so it is cancelled only when it exists and is
		// showing.
		if (null != feedbackListActivity.progressDialog
				&& feedbackListActivity.progressDialog.isShowing()) {
			feedbackListActivity.progressDialog.cancel();
		}
		// Ending the refresh here lets the list accept another pull after a failure.
		feedbackListActivity.refreshList.onRefreshComplete();
		// The checks run in order and the first match decides the toast, so a timeout is reported
		// before any server, auth or network test.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		}else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		}else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

}

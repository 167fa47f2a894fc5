/*
 * Handles a failed Volley request for TraincourseList. It first closes the screen's progress
 * dialog if one is showing. It then shows a toast for a timeout, server or network error, checked
 * in that order. Any other error is only written to the app logger.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

/** 某项培训课程errorListener */
class TraincourseErrorListener implements Response.ErrorListener {
	final TraincourseList traincourse;

	TraincourseErrorListener(TraincourseList traincourse) {
		this.traincourse = traincourse;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog is closed before any feedback so it never stays on screen after a failure.
		// The null check covers a dialog that was never created.
		if (traincourse.progressDialog != null && traincourse.progressDialog.isShowing())
			traincourse.progressDialog.cancel();

		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerError(error)) {
			App.getInstance().showMessage(App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}
}

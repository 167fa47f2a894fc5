/*
 * Volley error callback for MineFragment requests that turns a failure into a toast. Timeouts,
 * server or auth errors and network errors each get their own string resource, and any other error
 * is only logged.
 */
package com.obsatec.home;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ServiceErrorListener implements Response.ErrorListener {

	final MineFragment owner;

	ServiceErrorListener(MineFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The order of the checks decides which message wins when an error matches more than one
		// of them.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(
					R.string.linkTimeOut);
		} else if (App.getInstance()
				.isServerOrAuthError(
						error)) {
			App.getInstance().showToast(
					R.string.linkServerDown);
		} else if (App.getInstance()
				.isNetworkError(error)) {
			App.getInstance().showToast(
					R.string.linkNoNetWork);
		} else if (App.getInstance()
				.isServerOrAuthError(
						error)) {
			String message = App.getInstance()
					.getErrorMessage(
							error);
			App.getInstance()
					.showToastText(
							message);
		} else {
			App.getInstance().logger.log(error);
		}
	}
}

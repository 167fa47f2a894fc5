/*
 * Turns a failed update request from the success-story screen into a toast. A timeout, a server or
 * authorization error and a missing network each show their own string resource, and any other
 * error is only written to the app logger. The stored activity is not read.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AddSuccessUpdateErrorListener implements ErrorListener {
	final AddSuccessActivity activity;
	
	AddSuccessUpdateErrorListener(AddSuccessActivity addSuccessActivity) {
		this.activity = addSuccessActivity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
    	// Timeout is tested first, so a timeout never reaches the server or network checks below.
    	if(error instanceof TimeoutError){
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

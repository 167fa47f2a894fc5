/*
 * Error callback for ApproveActivity. It cancels the activity's upload dialog while it is showing,
 * then reports the VolleyError as a timeout, server or auth, or no-network toast, or else only
 * logs it.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ApproveErrorListener implements Response.ErrorListener {
	final ApproveActivity activity;

    ApproveErrorListener(ApproveActivity approveActivity) {
    	this.activity = approveActivity;
    }
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if(activity.uploadDialog.isShowing()&&activity.uploadDialog!=null) {
		    	activity.uploadDialog.cancel();
		    }

		// The TimeoutError type test comes first, and only the first matching branch runs.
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

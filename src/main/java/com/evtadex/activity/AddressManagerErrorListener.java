/*
 * Turns a failed Volley request from the address manager screen into user feedback. Timeout,
 * server and network errors each get their own toast, and the tests run in that order. An error
 * matching none of them is only written to the app logger.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AddressManagerErrorListener implements Response.ErrorListener {

	final ActivityAddressManager addressManager;
	
	 AddressManagerErrorListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The first matching test wins, so a timeout is reported as a timeout even if it would
		// also pass the later checks.
		if(error instanceof TimeoutError){
			App.getInstance().showToast(R.string.linkTimeOut);
		}else if(App.getInstance().isServerError(error)){
			App.getInstance().showToast(R.string.linkServerDown);
		}else if(App.getInstance().isNetworkError(error)){
			App.getInstance().showToast(R.string.linkNoNetWork);
		}else if(App.getInstance().isServerError(error)){
			App.getInstance().showMessage(App.getInstance().getErrorMessage(error));
		}else{
			App.getInstance().logger.log(error);
		}

	}


}

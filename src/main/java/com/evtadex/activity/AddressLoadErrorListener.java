/*
 * Forwards Volley load failures for the address manager screen to its handleError method, which
 * decides what the user sees.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressLoadErrorListener implements Response.ErrorListener{
	
	final ActivityAddressManager addressManager;
	
	AddressLoadErrorListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		addressManager.handleError(error);
	}

}

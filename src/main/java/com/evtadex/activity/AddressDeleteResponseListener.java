/*
 * Handles the server reply to an address delete request from the address manager screen. The JSON
 * reply is logged and parsed into a MsgBean. On a verified reply, the entry at the manager's
 * pendingPosition is removed from its list and the adapter is refreshed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class AddressDeleteResponseListener implements Response.Listener {

	final ActivityAddressManager addressManager;
	
	AddressDeleteResponseListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}
	
	public void handleDeleteResponse(String jsonStr) {
		App.getInstance().logger.log(jsonStr);
		MsgBean jsongetbean = null;
		try {
			jsongetbean = (MsgBean) FastJsonUtils
					.getSingleBean(jsonStr, MsgBean.class);
			// The success toast appears only when total is positive, but the local removal happens
			// on any verified reply. pendingPosition must still point at the row chosen in the
			// swipe menu.
			if (jsongetbean.verification) {
				if (jsongetbean.total > 0)
					App.getInstance().showToast(R.string.del_success);
				addressManager.addresses.remove(addressManager.pendingPosition);
				addressManager.addressAdapter.setAddresses(addressManager.addresses);
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	public void onResponse(Object response) {
		// The cast expects the request to deliver its body as a String.
		handleDeleteResponse((String) response);
	}
	
}

/*
 * Fills the address manager screen from a server reply. The JSON is logged and parsed into a
 * MsgBean. On a verified reply with data, the data is parsed into ServiceAddressBean items, stored
 * as the manager's addresses and handed to its adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;

class AddressListResponseListener implements Response.Listener {

	final ActivityAddressManager addressManager;
	
	AddressListResponseListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}
	
	public void handleAddressResponse(String jsonStr) {
		App.getInstance().logger.log(jsonStr);
		MsgBean jsongetbean = null;
		try {
			jsongetbean = (MsgBean) FastJsonUtils
					.getSingleBean(jsonStr, MsgBean.class);
			if (jsongetbean.verification) {
				// A verified reply without data leaves the current list and adapter unchanged.
				if (jsongetbean.data == null)
					return;
				// The delete flow later removes entries from this same list by index, so the
				// adapter and this list must be given the same object.
				addressManager.addresses = FastJsonUtils.getBeanList(jsongetbean.data, ServiceAddressBean.class);
				addressManager.addressAdapter.setAddresses(addressManager.addresses);
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	public void onResponse(Object response) {
		handleAddressResponse((String) response);
	}
	
}

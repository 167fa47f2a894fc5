/*
 * Parses a Volley string reply into a MsgBean. If the reply is verified and carries data, that
 * data becomes a RegionsBean list, stored in ActivityAddAddress.countries and handed to
 * countryAdapter. A reply that fails to parse, is unverified or has no data leaves both untouched.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;

class AddressRegionsListener  implements Listener<String> {
	
	final ActivityAddAddress addressActivity;
	
	AddressRegionsListener(ActivityAddAddress addressActivity){
		this.addressActivity = addressActivity;
	}
	
	public void handleRegionsResponse(String response) {
		App.getInstance().logger.log(response);
		MsgBean msgBean;

		try {
			msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msgBean.verification) {
				if (msgBean.data != null) {
					// The same list object goes to the field and to the adapter, so both refer to
					// one list.
					addressActivity.countries = FastJsonUtils.getBeanList(msgBean.data, RegionsBean.class);
					addressActivity.countryAdapter.setRegions(addressActivity.countries);
									
				}

			} 
			
		} catch (Exception e) {
		}

		
	}

	@Override
	public void onResponse(String response) {
		handleRegionsResponse(response);
		
	}

}

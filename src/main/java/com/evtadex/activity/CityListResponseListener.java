/*
 * Parses the city list reply and, when it is verified, stores it on the edit screen and passes
 * that same list object to the city wheel adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class CityListResponseListener implements Response.Listener<String> {
	final ActivityEditAddress2 editAddress;

	CityListResponseListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	public void handleCityResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			if (localMsgBean.verification) {
				 // A parse failure is swallowed by the empty catch, so the wheel keeps its
				 // previous cities.
				 editAddress.cities = FastJsonUtils.getBeanList(localMsgBean.data, CityBean.class);
				 editAddress.cityAdapter.setCities(editAddress.cities);
			}
		} catch (Exception localException) {
		}
	}

	@Override
	public void onResponse(String response) {
		handleCityResponse(response);
		
	}
}

/*
 * Parses the province list reply and, when it is verified, stores it on the edit screen as
 * provinces and passes that same list to the province wheel adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;

class RegionsListResponseListener implements Response.Listener<String> {
	final ActivityEditAddress2 editAddress;

	RegionsListResponseListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	public void handleRegionsResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			if (localMsgBean.verification) {
				// Parse failures are swallowed, so the wheel keeps its earlier provinces, or stays
				// empty on first load.
				editAddress.provinces = FastJsonUtils.getBeanList(localMsgBean.data, RegionsBean.class);
				editAddress.countryAdapter.setRegions(editAddress.provinces);
			}
		} catch (Exception localException) {
		}
	}

	@Override
	public void onResponse(String response) {
		handleRegionsResponse(response);
		
	}
}

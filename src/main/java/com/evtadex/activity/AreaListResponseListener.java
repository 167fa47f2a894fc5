/*
 * Parses the area list reply and, when it is verified, stores the list on the edit screen and
 * hands that same list object to the area wheel adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.AreaBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AreaListResponseListener implements Response.Listener<String> {
	final ActivityEditAddress2 editAddress;

	AreaListResponseListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	public void handleAreaResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			if (localMsgBean.verification) {
				 // The adapter keeps this same list, so clearing editAddress.areas later also
				 // empties the wheel.
				 editAddress.areas = FastJsonUtils.getBeanList(localMsgBean.data, AreaBean.class);
				 editAddress.areaAdapter.setAreas(editAddress.areas);
			}
		} catch (Exception localException) {
		}
	}

	@Override
	public void onResponse(String response) {
		handleAreaResponse(response);
		
	}
}

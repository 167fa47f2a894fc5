/*
 * Handles the reply to a region request by parsing it as a message envelope and loading the region
 * list from it into the address screen and its region adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;

class ActivityAddAddressListener implements Listener<String> {
	ActivityAddAddress addressActivity;
	ActivityAddAddressListener(ActivityAddAddress addressActivity) {
		this.addressActivity = addressActivity;
	}
	@Override
	public void onResponse(final String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			// Both the verification flag and non-null data are required, or the screen's regions
			// stay as they were.
			if (msg.verification && msg.data != null) {
				addressActivity.areas = FastJsonUtils.getBeanList(msg.data,
						RegionsBean.class);
				addressActivity.areaAdapter.setRegions(addressActivity.areas);
			}
		} catch (Exception e) {
			// unparsable region data is ignored
		}
	}

}

/*
 * Success callback for the regions request in ActivityAddAddress. A verified reply with data
 * becomes a list of RegionsBean, which is stored in cities and given to cityAdapter. Failures go
 * to App's logger as text and leave the previous list in place.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;

class RegionsResponseListener implements Response.Listener {

	final ActivityAddAddress activity;

	RegionsResponseListener(ActivityAddAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		String response = (String) response1;
		App.getInstance().logger.log(response);
				try {
			MsgBean m = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (m.verification && m.data != null) {
				activity.cities = FastJsonUtils.getBeanList(m.data,
						RegionsBean.class);
				activity.cityAdapter.setRegions(activity.cities);
			}
		} catch (Exception e) {
			App.getInstance().logger.log(e.toString());
		}
	}
}

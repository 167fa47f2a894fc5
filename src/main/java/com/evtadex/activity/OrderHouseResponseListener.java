/*
 * Fills the order page's orderHours list from the reply's OrderHouseBean data and asks the page to
 * rebuild its views from that list.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderHouseBean;
import com.quarivia.tool.App;

class OrderHouseResponseListener implements Response.Listener<String> {
	
	final ActivityOrderDetails activity;

	OrderHouseResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}
	
	public void handleOrderHouseResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = (MsgBean)FastJsonUtils.getSingleBean(response, MsgBean.class);
			if(msgBean.verification) {
				// There is no null or size check here. addHouseViews gets whatever list
				// getBeanList returns, and any exception it throws is printed and swallowed.
				activity.orderHours = FastJsonUtils.getBeanList(msgBean.data, OrderHouseBean.class);
				activity.addHouseViews();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(String response) {
		handleOrderHouseResponse((String)response);
	}
}

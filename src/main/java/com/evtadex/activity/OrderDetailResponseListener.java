/*
 * Parses the order-detail reply into OrderDetailBean objects kept in the page's activityList, then
 * records the first one as orderDetail and displays it.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderDetailBean;
import com.quarivia.tool.App;

class OrderDetailResponseListener implements Response.Listener<String> {

	final ActivityOrderDetails activity;

	OrderDetailResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}

	public void handleOrderDetailResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			// Failed verification or null data leaves the page as it was. An empty list still
			// replaces activityList but changes neither orderDetail nor the view. Parse errors are
			// printed and swallowed with no message to the user.
			if (msgBean.verification && msgBean.data != null) {
				activity.activityList = FastJsonUtils.getBeanList(msgBean.data, OrderDetailBean.class);
				if (activity.activityList.size() > 0) {
					activity.orderDetail = (OrderDetailBean) activity.activityList.get(0);
					activity.showOrderDetail((OrderDetailBean) activity.activityList.get(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		handleOrderDetailResponse((String) response);
	}
}

package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderDetailBean;
import com.quarivia.tool.App;

class OrderDetailResponseListener implements Response.Listener<Object> {

	final ActivityOrderDetails activity;

	OrderDetailResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}

	public void handleOrderDetailResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msgBean.verification && msgBean.data != null) {
				activity.orderDetailList = FastJsonUtils.getBeanList(msgBean.data, OrderDetailBean.class);
				if (activity.orderDetailList.size() > 0) {
					activity.orderDetail = (OrderDetailBean) activity.orderDetailList.get(0);
					ActivityOrderDetails.showOrderDetail(activity, (OrderDetailBean) activity.orderDetailList.get(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleOrderDetailResponse((String) response);
	}
}

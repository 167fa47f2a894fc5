package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.WxPayBean;
import com.quarivia.tool.App;

import java.util.List;

/**
 * Custom Volley success listener for payment of the order. It parses the
 * response and unpacks data fetching {@link WxPayBean} objects. Starts
 * payment process.
 *
 */
class WxPayResponseListener implements Response.Listener<String> {
	
	final ActivityOrderDetails activity;

	WxPayResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}
	
	public void handleWxPayResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = (MsgBean)FastJsonUtils.getSingleBean(response, MsgBean.class);
			if(msgBean.verification && msgBean.data != null) {
				List list = FastJsonUtils.getBeanList(msgBean.data, WxPayBean.class);
				if(list.size() > 0) {
					activity.wxPayInfo = (WxPayBean) list.get(0);
					activity.sendWxPayReq();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		handleWxPayResponse((String)response);
	}
}

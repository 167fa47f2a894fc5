/*
 * Success callback for the service address request in CoachOrderActivity. From a verified reply it
 * converts the first ServiceAddressBean with toAddressBean, stores it as address and shows it
 * through the business_address format. With an empty list it shows App's locationDesc instead.
 * PayPasswordConfirmListener sends this stored address when it is set.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

class ServiceAddressResponseListener implements Response.Listener {

	final CoachOrderActivity activity;

	ServiceAddressResponseListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		String response = (String) response1;
		App.getInstance().logger.log(response);
		try {
			MsgBean m = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (m.verification) {
				List<ServiceAddressBean> dates = FastJsonUtils.getBeanList(
						m.data, ServiceAddressBean.class);
				if (dates.size() > 0) {
					// The street is appended to the county without a space, the same joining
					// PayPasswordConfirmListener uses.
					activity.address = activity.toAddressBean(dates.get(0));
					activity.addressView.setText(String.format(
							activity.getString(R.string.business_address),
							activity.address.province + " " + activity.address.city
									+ " " + activity.address.county
									+ activity.address.address));
				} else {
					activity.addressView.setText(App.getInstance().locationDesc);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

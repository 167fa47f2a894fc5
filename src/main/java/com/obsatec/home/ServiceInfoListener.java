/*
 * Handles MineFragment's service-info response. It logs the raw string, parses it as a MsgBean
 * and, when verification is true, reads the first object of the data array as a ServiceBean. The
 * bean is stored on the fragment and its service phone is shown in serviceView. Any exception,
 * such as an empty array making getJSONObject(0) throw, is caught and printed.
 */
package com.obsatec.home;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.ServiceBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import org.json.JSONArray;

class ServiceInfoListener implements Response.Listener<String> {

	final MineFragment owner;

	ServiceInfoListener(MineFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		MsgBean msg;
		try {
			msg = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (msg.verification) {
				JSONArray array = new JSONArray(msg.data);
				owner.serviceBean = (ServiceBean) FastJsonUtils
						.getSingleBean(array.getJSONObject(0)
										.toString(),
								ServiceBean.class);
				owner.serviceView.setText(String.format(
						owner.getString(R.string.vip_item06),
						owner.serviceBean.servicetel));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

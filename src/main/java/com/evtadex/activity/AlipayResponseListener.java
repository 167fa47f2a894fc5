/*
 * Handles the server reply for an order's Alipay payment by unwrapping the MsgBean envelope and
 * storing the first AlipayBean on the order page. It then builds and RSA-signs the order string
 * and hands the signed string to an AlipayPaymentThread. The thread reaches the page and its
 * handler through this listener's activity field, so that field must stay set.
 */
package com.evtadex.activity;

import com.android.alipay.Rsa;
import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.AlipayBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * Custom Volley success listener for payment of the order. It parses the
 * response and unpacks data fetching {@link AlipayBean} objects. Starts
 * payment process.
 *
 */
class AlipayResponseListener implements Response.Listener<String> {

	final ActivityOrderDetails activity;

	AlipayResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}

	public void handleAlipayResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			// When verification is false nothing happens and no toast appears. Only a thrown
			// exception, such as bad JSON, an empty data array or a signing or encoding failure,
			// reaches the catch block.
			if (msgBean.verification) {
				System.out.println(msgBean.data);
				activity.alipayInfo = (AlipayBean) FastJsonUtils.getSingleBean(
						new JSONArray(msgBean.data).getJSONObject(0).toString(), AlipayBean.class);
				final String orderInfo = activity.buildAlipayOrderInfo();
				final String sign = URLEncoder.encode(Rsa.sign(orderInfo, activity.alipayInfo.privateKey), "UTF-8");
				final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + activity.getAlipaySignType();
				// begin alipay payment
				final AlipayPaymentThread alipayPaymentThread = new AlipayPaymentThread(this, payInfo);
				alipayPaymentThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
			App.getInstance().showToastText("支付失败");
		}
	}

	@Override
	public void onResponse(String response) {
		handleAlipayResponse((String) response);
	}
}

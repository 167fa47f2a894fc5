/*
 * Success callback for the account request in CoachOrderActivity. It parses the JSON reply into a
 * MsgBean and takes the first element of its data array as the account. It then shows the
 * formatted funds in cashCheck and makes that control unclickable when the balance shows as zero.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.AccountBean;
import com.obsatec.bean.MsgBean;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountResponseListener implements Response.Listener {

	final CoachOrderActivity activity;

	AccountResponseListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		JSONObject response = (JSONObject) response1;
		try {
			MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(
					response.toString(), MsgBean.class);
			// Nothing changes unless the reply is marked verified.
			if (msg.verification) {

				// msg.data holds a JSON array as text. An empty array throws here, the catch
				// swallows it, and account keeps its old value.
				JSONObject accountJson = new JSONArray(msg.data)
						.getJSONObject(0);
				activity.account = (AccountBean) FastJsonUtils.getSingleBean(
						accountJson.toString(), AccountBean.class);
				activity.cashCheck.setText(activity.priceFormat.format(activity.account.funds));
				// The formatted text is compared, so zero is caught whether priceFormat yields two
				// decimals or one.
				if (activity.cashCheck.getText().toString().equals("0.00")
						|| activity.cashCheck.getText().toString()
								.equals("0.0")) {
					activity.cashCheck.setClickable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

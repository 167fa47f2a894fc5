/*
 * Success callback for order submission in CoachOrderActivity. It toasts the server's error text
 * whatever the outcome and restores the commit button on a verified reply. When data holds at
 * least one OrderIdBean, it sets result 100, opens ActivityOrderDetails with that order number and
 * finishes.
 */
package com.evtadex.activity;

import android.content.Intent;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderIdBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

class SubmitOrderResponseListener implements Response.Listener {

	final CoachOrderActivity activity;

	SubmitOrderResponseListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		String response = (String) response1;

		App.getInstance().logger.log(response);
				try {
			MsgBean m = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			App.getInstance().showToastText(m.error);
			if (m.verification) {
				activity.canSubmit = true;
				activity.commitButton.setClickable(true);
				activity.commitButton.setText("提交预约订单");
				activity.commitButton.setBackgroundResource(R.drawable.long_btn);
			}
			// Navigation depends only on data being present, not on verification.
			if (m.data != null) {
				List<OrderIdBean> dates = FastJsonUtils.getBeanList(m.data,
						OrderIdBean.class);
				if (dates.size() > 0) {
					OrderIdBean b = dates.get(0);

					// The result is set before finish so that a caller that started this activity
					// for a result receives 100.
					activity.setResult(100);
					activity.startActivity(new Intent(activity,
							ActivityOrderDetails.class).putExtra("orderid",
							b.orderno));
					activity.finish();
				}
			}

		} catch (Exception e) {
			// A parse failure also restores canSubmit and the button so the order can be sent
			// again.
			activity.canSubmit = true;
			activity.commitButton.setClickable(true);
			activity.commitButton.setText("提交预约订单");
			activity.commitButton.setBackgroundResource(R.drawable.long_btn);
			e.printStackTrace();

		}

	}
}

/*
 * Success callback for the marketing activities request in CoachOrderActivity. It parses the
 * reply, keeps the first activity found, and rewrites the total price view through the total_text
 * format. A nonzero amount replaces orderPrice before display, while an amount of zero leaves
 * orderPrice as it was. Empty lists, unverified replies and parse errors change nothing.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MarketingactivitiesBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

class MarketingResponseListener implements Response.Listener {

	final CoachOrderActivity activity;

	MarketingResponseListener(CoachOrderActivity activity) {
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
				if (m.verification && m.data != null) {
					List<MarketingactivitiesBean> dates = FastJsonUtils
							.getBeanList(m.data,
									MarketingactivitiesBean.class);
					if (dates.size() > 0) {
						// The first activity is stored whatever its amount.
						activity.marketingActivity = dates.get(0);
						// For example, orderPrice 200 with amount 150 shows 150 and sets
						// orderPrice to 150. Amount 0 keeps 200 and shows it.
						if (activity.marketingActivity.amount == 0d) {
							activity.totalPriceView.setText(String.format(
									activity.getString(R.string.total_text),
									activity.priceFormat.format(activity.orderPrice)));
						} else {
							activity.orderPrice = activity.marketingActivity.amount;
							activity.totalPriceView.setText(String.format(
									activity.getString(R.string.total_text),
									activity.priceFormat.format(activity.orderPrice)));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

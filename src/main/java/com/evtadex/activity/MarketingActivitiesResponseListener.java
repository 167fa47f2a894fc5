/*
 * Parses the marketing-activity reply. When the reply holds at least one MarketingactivitiesBean,
 * the first one is kept in a static field on ActivityOrderDetails and the share button is shown.
 */
package com.evtadex.activity;

import android.view.View;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MarketingactivitiesBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.util.List;

class MarketingActivitiesResponseListener implements Response.Listener<String> {
	
	final ActivityOrderDetails activity;
	
	MarketingActivitiesResponseListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}
	
	public void handleMarketingResponse(String response) {
		App.getInstance().logger.log(response);
		System.out.println(""+response+"markssssss");
		try {
			MsgBean msgBean = (MsgBean)FastJsonUtils.getSingleBean(response, MsgBean.class);
			if(msgBean.verification && msgBean.data != null) {
				List list = FastJsonUtils.getBeanList(msgBean.data, MarketingactivitiesBean.class);
				if(list.size() > 0) {
					// The field is static, so every ActivityOrderDetails instance shares the
					// value. An empty list leaves both the field and the button untouched.
					ActivityOrderDetails.shareActivity = (MarketingactivitiesBean) list.get(0);
					activity.shareButton.setVisibility(View.VISIBLE);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(String response) {
		handleMarketingResponse((String)response);
	}
}

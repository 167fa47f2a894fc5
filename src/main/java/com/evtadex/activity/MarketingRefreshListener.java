/*
 * Result callback that reloads marketing activities for CoachOrderActivity. It passes 1, the city
 * in App's location and the logged-in uid, whatever boolean it receives.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class MarketingRefreshListener implements OnResultListener {

	final CoachOrderActivity activity;

	MarketingRefreshListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean arg0) {
		activity.loadMarketingActivities(GetData.getmarketingactivities(1,
				App.getInstance().location.getCity(), App.getInstance().getLoginBean().uid));
	}

}

/*
 * When its result callback fires, it requests marketing activities for the logged-in user,
 * whatever the okay flag says. It uses the saved city, or the located city when none is saved.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class MarketingActivityListener implements OnResultListener {
	
	final ActivityOrderDetails activity;
	
	MarketingActivityListener(ActivityOrderDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean okay) {
		activity.loadMarketingActivity(GetData.getmarketingactivities(2, App.getInstance().getSavedCity()==null ? App.getInstance().location.getCity():App.getInstance().getSavedCity().name, App.getInstance().getLoginBean().uid));
	}
}

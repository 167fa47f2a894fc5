package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * On a pull down the whole city list is requested again with two empty-string arguments, then location is
 * restarted; a pull up does nothing.
 */
class CityListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityCity city;

	CityListRefreshListener(ActivityCity city) {
		this.city = city;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {
		city.loadCities(GetDat.CityList("", ""));
		App.getInstance().startLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
	}
}

package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

/**
 * On a() the whole city list is requested again with two empty-string arguments, then location is
 * restarted; b() does nothing.
 */
class CityListRefreshListener implements i {
	final ActivityCity city;

	CityListRefreshListener(ActivityCity city) {
		this.city = city;
	}

	@Override
	public void a(PullToRefreshBase paramPullToRefreshBase) {
		city.loadCities(GetDat.CityList("", ""));
		App.getInstance().startLocation();
	}

	@Override
	public void b(PullToRefreshBase paramPullToRefreshBase) {
	}
}

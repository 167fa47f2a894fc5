/*
 * When location finishes, replaces slot 0 of the city list with a CityBean whose id is 0 and whose
 * name is the located city, then pushes the list to the adapter. The boolean result is not
 * checked.
 */
package com.evtadex.activity;

import com.obsatec.bean.CityBean;
import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class CityLocationCallback implements OnResultListener {
	
	final ActivityCity activity;

	CityLocationCallback(ActivityCity activityCity) {
		activity = activityCity;
	}

	@Override
	public void onResult(boolean arg0) {
		CityBean location_city_bean = new CityBean();
		location_city_bean.cityid = 0;
		location_city_bean.name = App.getInstance().location.getCity();
		activity.cities.set(0, location_city_bean);
		activity.cityAdapter.setCities(activity.cities);
	}
	
}

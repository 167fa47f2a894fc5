/*
 * Runs when a location result arrives. On success it takes the city name from the location. It
 * then fetches the first coach page, but only if no coach list has been loaded yet.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class CoachListCityListener implements OnResultListener {
	final ActivityCoachList coachList;

	CoachListCityListener(ActivityCoachList coachList) {
		this.coachList = coachList;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			coachList.cityName =App.getInstance().location.getCity();
		}
		if (coachList.coachList == null) {
			coachList.requestCoaches(GetData.getCoachList(coachList.pageSize, 1,
					1E6, App.getInstance().longitude,
					App.getInstance().latitude, coachList.sort, "0", "0",coachList.minPrice,coachList.maxPrice,  coachList.cityName,coachList.lessonId+""), 1);
		}
	}
}

/*
 * Reacts to the add-address country wheel: selectionMade is true while it scrolls. When scrolling
 * stops, the area list is emptied and cities are loaded for the country now selected.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.obsatec.bean.RegionsBean;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Custom listener that listens the changes in the countriesWheel and
 * updates/changes the citiesWheel, based on the selected country.
 *
 */
// 选区域接口
class RegionWheelListener implements OnWheelScrollListener {

	final ActivityAddAddress activity;

	RegionWheelListener(ActivityAddAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		activity.selectionMade = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.selectionMade = false;
		if ((activity.cities != null) && (activity.areas != null)) {
			activity.areas.clear();
			activity.areaAdapter.setRegions(activity.areas);
		}
		// 同步区域
		if ((activity.countries != null) && (activity.countries.size() > activity.countryWheel.getCurrentItem())) {
			activity.loadCities(GetDat.RegionsList(new StringBuilder().append(((RegionsBean) activity.countries.get(activity.countryWheel.getCurrentItem())).areaid).toString()));
		}
	}
}

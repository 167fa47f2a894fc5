/*
 * Wheel scroll listener for ActivityAddAddress. selectionMade is true while scrolling and false
 * once scrolling ends. When it ends, the areas list held so far is pushed into areaAdapter. Then
 * the cities entry at cityWheel's current index supplies an areaid for a region-list request,
 * which is handed to loadAreas.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.obsatec.bean.RegionsBean;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class AddressWheelListener2 implements OnWheelScrollListener {
	final ActivityAddAddress activity;

	AddressWheelListener2(ActivityAddAddress activityAddAddress) {
		activity = activityAddAddress;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		activity.selectionMade = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.selectionMade = false;
		if (activity.areas != null)
			activity.areaAdapter.setRegions(activity.areas);
		// once the city wheel stops, request the areas of the selected city
		if (activity.cities != null && activity.cities.size() > activity.cityWheel.getCurrentItem())
			activity.loadAreas(
					GetDat.RegionsList(((RegionsBean) activity.cities.get(activity.cityWheel.getCurrentItem())).areaid + ""));
	}
}

/*
 * Ties the city wheel to the area wheel through the edit screen's shared fields, so a finished
 * scroll leaves the area wheel empty until a new area list is set.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.obsatec.bean.CityBean;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Scrolling started sets loaded; finished clears it, empties the area wheel and requests
 * the areas of the currently selected city.
 */
class CityWheelScrollListener implements OnWheelScrollListener {
	final ActivityEditAddress2 editAddress;

	CityWheelScrollListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	@Override
	public void onScrollingStarted(
			WheelView paramWheelView) {
		editAddress.loaded = true;
	}

	@Override
	public void onScrollingFinished(
			WheelView paramWheelView) {
		editAddress.loaded = false;
		if (editAddress.areas!=null) {
			// The list is cleared in place and passed back, so the adapter, which holds this same
			// list, redraws with zero items.
			editAddress.areas.clear();
			editAddress.areaAdapter.setAreas(editAddress.areas);
		}
		// The size check keeps get() inside the list, so an index of 3 with only 3 cities loaded
		// sends no request.
		if (editAddress.cities != null
				&& editAddress.cities.size() > editAddress.cityWheel
						.getCurrentItem())
			editAddress.sendAddressRequest(GetDat.AreaList(
					((CityBean) editAddress.cities
							.get(editAddress.cityWheel.getCurrentItem())).cityid));
	}
}

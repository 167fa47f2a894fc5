/*
 * Links the province wheel to the lower wheels of the edit screen through shared fields: the
 * loaded flag and the province, city and area lists.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.obsatec.bean.RegionsBean;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Scrolling started sets loaded; finished clears it, empties the area wheel and requests
 * the list for the currently selected province.
 */
class RegionsWheelScrollListener implements OnWheelScrollListener {
	final ActivityEditAddress2 editAddress;

	RegionsWheelScrollListener(ActivityEditAddress2 editAddress) {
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
		// Areas are cleared only when cities have been loaded too. The list is emptied in place,
		// so the adapter holding it shows zero rows.
		if (editAddress.cities != null && editAddress.areas != null) {
			editAddress.areas.clear();
			editAddress.areaAdapter.setAreas(editAddress.areas);
		}
		// The size check keeps get() within bounds, so an index of 5 with only 5 provinces loaded
		// sends no request.
		if (editAddress.provinces != null
				&& editAddress.provinces.size() > editAddress.countryWheel
						.getCurrentItem())
			editAddress.requestAreaList(GetDat.CityList(
					((RegionsBean) editAddress.provinces
							.get(editAddress.countryWheel.getCurrentItem())).areaid, ""));
	}
}

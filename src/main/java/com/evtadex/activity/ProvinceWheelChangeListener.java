/*
 * Receives change events from a wheel on the address screen and does nothing with the old and new
 * positions it is given.
 */
package com.evtadex.activity;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class ProvinceWheelChangeListener implements OnWheelChangedListener {
	final ActivityEditAddress2 editAddress;

	ProvinceWheelChangeListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	@Override
	public void onChanged(
			WheelView paramWheelView, int paramInt1, int paramInt2) {
	}
}

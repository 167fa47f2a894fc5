package com.evtadex.activity;

import kankan.wheel.widget.WheelView;

/**
 * Empty change callback, so selecting on this wheel triggers no work here.
 */
class RegionWheelChangeListener implements kankan.wheel.widget.b {
	final ActivityEditAddress2 editAddress;

	RegionWheelChangeListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	@Override
	public void a(
			WheelView paramWheelView, int paramInt1, int paramInt2) {
	}
}

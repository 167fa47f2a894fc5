package com.evtadex.activity;

import kankan.wheel.widget.WheelView;

/**
 * Empty change callback, so selecting on this wheel triggers no work here.
 */
class ProvinceWheelChangeListener implements kankan.wheel.widget.b {
	final ActivityEditAddress2 editAddress;

	ProvinceWheelChangeListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	@Override
	public void a(
			WheelView paramWheelView, int paramInt1, int paramInt2) {
	}
}

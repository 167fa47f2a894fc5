/*
 * Keeps a reference to the address-adding activity and receives wheel change callbacks but ignores
 * them, so turning any wheel it is attached to changes nothing.
 */
package com.evtadex.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class AddAddressWheelListener implements OnWheelChangedListener {
	final ActivityAddAddress activity;
	
	AddAddressWheelListener(ActivityAddAddress addAddress) {
		this.activity = addAddress;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// wheel changes need no handling here
	}

}

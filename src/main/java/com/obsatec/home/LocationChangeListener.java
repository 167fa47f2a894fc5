/*
 * Writes the located city into HomeFragment's address text when App reports a successful location
 * result; a failed result leaves the text unchanged.
 */
package com.obsatec.home;

import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class LocationChangeListener implements OnResultListener {
	final HomeFragment owner;

	LocationChangeListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			owner.addressView.setText(App.getInstance().location.getCity());
		}
	}
}

package com.obsatec.home;

import android.view.View;

/**
 * handles clicks on the map check box.
 * 
 */
class MapClickListener implements View.OnClickListener {

	final CoachTabFragment owner;

	MapClickListener(CoachTabFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// coachListFragment is assigned in initViews before this listener is attached.
		owner.coachListFragment.toggleListMap();
	}
}

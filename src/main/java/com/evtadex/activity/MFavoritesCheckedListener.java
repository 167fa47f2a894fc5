/*
 * Switches the favorites list between browse and edit mode when the toggle changes. Checked shows
 * the container and turns on the adapter's edit mode, while unchecked hides it with GONE so it
 * takes no layout space.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.CompoundButton;

class MFavoritesCheckedListener implements CompoundButton.OnCheckedChangeListener {
	MFavoritesActivity mFavoritesActivity;

	MFavoritesCheckedListener(MFavoritesActivity mFavoritesActivity) {
		this.mFavoritesActivity = mFavoritesActivity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			mFavoritesActivity.container.setVisibility(View.VISIBLE);
		}else{
			mFavoritesActivity.container.setVisibility(View.GONE);
		}

		mFavoritesActivity.adapter.setEditMode(isChecked);
	}
}

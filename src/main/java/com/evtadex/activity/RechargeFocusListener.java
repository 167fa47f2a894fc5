/*
 * Hides the recharge page's pay-type group while the watched view has focus and shows it again
 * when focus leaves.
 */
package com.evtadex.activity;

import android.view.View;

class RechargeFocusListener implements View.OnFocusChangeListener {
	
	final ActivityRecharge activity;
	
	RechargeFocusListener(ActivityRecharge activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.payTypeGroup.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
	}
}

/*
 * Handles the "Yes" button of the city-mismatch dialog by opening ActivityCity; it uses
 * startActivity, so no result comes back to HomeFragment.
 */
package com.obsatec.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.evtadex.activity.ActivityCity;

class CityDialogPositiveListener implements DialogInterface.OnClickListener {
	final HomeFragment owner;

	CityDialogPositiveListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.startActivity(new Intent(owner.getActivity(),
				ActivityCity.class));
	}
}

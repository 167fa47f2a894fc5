/*
 * Handles the "No" button of the home screen's city-mismatch dialog by cancelling the dialog and
 * keeping the current city.
 */
package com.obsatec.home;

import android.content.DialogInterface;

class CityDialogCancelListener implements DialogInterface.OnClickListener {
	final HomeFragment owner;

	CityDialogCancelListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

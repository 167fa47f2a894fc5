/*
 * Dialog click listener that calls MineFragment.goLogin whichever button was pressed.
 */
package com.obsatec.home;

import android.content.DialogInterface;

class LogoutDialogListener implements DialogInterface.OnClickListener {

	final MineFragment owner;

	LogoutDialogListener(MineFragment owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.goLogin();
	}
}

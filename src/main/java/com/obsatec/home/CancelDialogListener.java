/*
 * Dialog click listener for a MineFragment whose onClick does nothing, whichever button is
 * pressed.
 */
package com.obsatec.home;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final MineFragment owner;

	CancelDialogListener(MineFragment owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Closes the delete confirmation dialog when its cancel button is pressed. No request is sent, and
 * pendingPosition keeps its last value.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	
	final AddressSwipeMenuItemListener menuListener;

	DeleteCancelListener(AddressSwipeMenuItemListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}

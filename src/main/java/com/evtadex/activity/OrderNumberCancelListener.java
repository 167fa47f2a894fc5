/*
 * Cancel button of the order-number dialog. It clears filterGroup and closes the dialog, leaving
 * pageIndex and filterValue as they were.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class OrderNumberCancelListener implements DialogInterface.OnClickListener {

	final OrderCheckListener parent;

	OrderNumberCancelListener(OrderCheckListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.filterGroup.clearCheck();
		dialog.cancel();
	}
}

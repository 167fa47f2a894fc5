/*
 * Cancel handler for the order-number dialog. It unchecks the filter group so option 5 is not left
 * selected, then cancels the dialog.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class OrderInputCancelListener implements android.content.DialogInterface.OnClickListener {
	final OrderFilterCheckedListener listener;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    listener.activity.filterGroup.clearCheck();
	    dialog.cancel();
	}
	
	OrderInputCancelListener(OrderFilterCheckedListener listener) {
	    this.listener = listener;
	}
}

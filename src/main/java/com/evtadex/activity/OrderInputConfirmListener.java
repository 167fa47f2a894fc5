/*
 * Confirm handler for the order-number dialog. It switches ActivityMyOrder to order-number
 * filtering (filterKeyword 0) with the typed text, starts a refresh, relabels typeButton3 and
 * unchecks the filter group.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

import com.star.edriver.R;

class OrderInputConfirmListener implements android.content.DialogInterface.OnClickListener {
	final OrderFilterCheckedListener listener;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.filterKeyword = 0;
	    // The text is taken exactly as typed, so an empty field gives an empty filterOrderId.
	    listener.activity.filterOrderId = listener.activity.searchInput.getText().toString();
	    listener.activity.refreshList.setRefreshing();
	    listener.activity.typeButton3.setText(listener.activity.getResources().getString(R.string.order_check05));
	    listener.activity.filterGroup.clearCheck();
	}
	
	OrderInputConfirmListener(OrderFilterCheckedListener listener) {
	    this.listener = listener;
	}
}

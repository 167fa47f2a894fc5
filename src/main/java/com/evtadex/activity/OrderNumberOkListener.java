/*
 * OK button of the order-number dialog. It puts CoachListActivity into search mode, with pageIndex
 * 0 and the typed text as filterValue, then relabels group03, refreshes the list and clears
 * filterGroup.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

import com.star.edriver.R;

class OrderNumberOkListener implements DialogInterface.OnClickListener {

	final OrderCheckListener parent;

	OrderNumberOkListener(OrderCheckListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.pageIndex = 0;
		// The text is taken as typed, so an empty entry becomes an empty filter.
		parent.activity.filterValue = parent.activity.searchEdit.getText()
				.toString();
		parent.activity.refreshList.setRefreshing();
		parent.activity.group03.setText(parent.activity.getResources()
				.getString(R.string.order_check05));
		parent.activity.filterGroup.clearCheck();
	}
}

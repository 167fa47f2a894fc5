/*
 * Reacts to taps in the address rows' swipe menu. For the delete item it records the row position
 * and shows a confirmation dialog whose buttons hand off to DeleteConfirmListener or
 * DeleteCancelListener.
 */
package com.evtadex.activity;

import android.app.AlertDialog;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class AddressSwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

	final ActivityAddressManager addressManager;
	AddressSwipeMenuItemListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}
	
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			// delete
			addressManager.pendingPosition = position;
			// The position is stored before the dialog opens because both the confirm listener and
			// the delete response read pendingPosition later.
			new AlertDialog.Builder(addressManager).setTitle("系统提示").setMessage(" 您确定要删除该地址吗").setPositiveButton("删除", new DeleteConfirmListener(this)).setNegativeButton("取消", new DeleteCancelListener(this)).show();
			break;
		}
	}

}

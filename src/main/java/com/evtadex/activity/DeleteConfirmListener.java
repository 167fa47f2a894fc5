/*
 * Handles the confirm button of the delete dialog. It looks up the address at the manager's
 * pendingPosition, builds a delete request from its aid through GetDat.delAddress, and passes that
 * request to the manager's deleteAddress.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

import com.android.netWotk.GetDat;
import com.obsatec.bean.ServiceAddressBean;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final AddressSwipeMenuItemListener menuListener;

	DeleteConfirmListener(AddressSwipeMenuItemListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		menuListener.addressManager.deleteAddress(GetDat.delAddress(((ServiceAddressBean) menuListener.addressManager.addresses.get(menuListener.addressManager.pendingPosition)).aid, 2));
	}

}

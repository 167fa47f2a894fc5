/*
 * Opens ActivityEditAddress2 for a tapped row of the address list, passing that row converted by
 * the manager's toAddressBean under the extra key "bean".
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsatec.bean.ServiceAddressBean;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityAddressManager addressManager;
	
	AddressItemClickListener(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent in = new Intent(addressManager, ActivityEditAddress2.class);
		// The item is read back from the adapter, so the adapter must hold ServiceAddressBean
		// entries or this cast throws.
		in.putExtra("bean", addressManager.toAddressBean((ServiceAddressBean)parent.getItemAtPosition(position)));
		addressManager.startActivity(in);
	}

}

/*
 * Caches the name, address and phone views of one address row, along with its adapter.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class ServiceAddressViewHolder {
	TextView nameView;
	TextView addressView;  
	TextView telView;
	final ServiceAddressAdapter adapter;
	ServiceAddressViewHolder(ServiceAddressAdapter adapter) {
		this.adapter = adapter;
	}
}

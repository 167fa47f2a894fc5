/*
 * Lists service addresses. setAddresses replaces the adapter's own copy of the list and refreshes
 * the view, and getView fills each row's name, address and phone through formatted string
 * resources.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.ServiceAddressBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddressAdapter extends BaseAdapter {
	private Context context;
	private List addresses;

	public ServiceAddressAdapter(Activity context) {
		this.context = context;
		addresses = new ArrayList();
	}
	
	public ServiceAddressBean getAddress(int position) {
		return (ServiceAddressBean)addresses.get(position);
	}

	/**
	 * Copies the elements, so the caller's list can change afterwards without affecting the rows;
	 * an empty list clears the view.
	 */
	public void setAddresses(List addresses) {
		this.addresses.clear();
		this.addresses.addAll(addresses);
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceAddressViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.address_list_item, null);
			holder = new ServiceAddressViewHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.addressView = (TextView)convertView.findViewById(R.id.address);
			holder.telView = (TextView)convertView.findViewById(R.id.tel);
			convertView.setTag(holder);
		} else {
			holder = (ServiceAddressViewHolder)convertView.getTag();
		}
		ServiceAddressBean address = getAddress(position);
		// Each value goes through String.format with its resource string as the pattern, so each
		// of these resources is filled from the one argument passed.
		holder.nameView.setText(String.format(context.getString(R.string.receivename), address.realname));
		// Province, city and county are joined with single spaces, and the street address follows
		// the county directly: P, C, K and "12 Road" give "P C K12 Road".
		holder.addressView.setText(String.format(context.getString(R.string.business_address), address.province + " " + address.city + " " + address.county + address.address));
		holder.telView.setText(String.format(context.getString(R.string.mobile), address.phone));
		return convertView;
	}
}

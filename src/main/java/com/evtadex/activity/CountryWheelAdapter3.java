/*
 * Supplies RegionsBean names to a third wheel picker in ActivityAddAddress. setRegions replaces
 * the list and notifies the wheel. getItem inflates country_layout only for new views and caches
 * the name TextView in a CountryViewHolder3 kept as the view's tag, so recycled views are filled
 * directly.
 */
package com.evtadex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsatec.bean.RegionsBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class CountryWheelAdapter3 extends AbstractWheelTextAdapter {

	final ActivityAddAddress address3;
	/**
	 * Empty until setRegions is called, so getItemsCount returns zero at first.
	 */
	private List regions = new ArrayList();

	protected CountryWheelAdapter3(ActivityAddAddress address3, Context context3) {
		super(context3);
		this.address3 = address3;
	}

	@Override
	public int getItemsCount() {
		return regions.size();
	}

	@Override
	public View getItem(int i, View itemView3, ViewGroup parent3) {
		CountryViewHolder3 countryView3;
		// Inflation happens only when no recycled view is supplied. The tag set here is what the
		// else branch casts back to the holder.
		if (itemView3 == null) {
			itemView3 = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.country_layout, null);
			countryView3 = new CountryViewHolder3(this);
			countryView3.nameView = (TextView) itemView3.findViewById(R.id.country_name);
			itemView3.setTag(countryView3);
		} else {
			countryView3 = (CountryViewHolder3) itemView3.getTag();
		}
		countryView3.nameView.setText(((RegionsBean) regions.get(i)).name);

		return itemView3;
	}

	@Override
	protected CharSequence getItemText(int i) {
		return ((RegionsBean) regions.get(i)).name;
	}

	/**
	 * The list is kept by reference, not copied, and must not be null, since size and get are
	 * called on it.
	 */
	protected void setRegions(List<RegionsBean> regions3) {
		this.regions = regions3;
		super.notifyDataChangedEvent();
	}

}

/*
 * Supplies RegionsBean entries to a wheel picker in ActivityAddAddress and shows each entry's
 * name. Callers replace the whole list through setRegions, which notifies the wheel so it redraws.
 * getItem inflates country_layout only for a new row view and reuses existing views through a
 * CountryViewHolder stored as the view's tag.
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

class CountryWheelAdapter extends AbstractWheelTextAdapter {

	final ActivityAddAddress address;
	/**
	 * Starts empty, so the wheel reports zero items until setRegions is called.
	 */
	private List regions = new ArrayList();

	protected CountryWheelAdapter(ActivityAddAddress address, Context context) {
		super(context);
		this.address = address;
	}

	@Override
	public int getItemsCount() {
		return regions.size();
	}

	@Override
	public View getItem(int i, View itemView, ViewGroup parent) {
		CountryViewHolder countryView;
		// A view is inflated only when none is offered for reuse. The holder is set as its tag so
		// the else branch can recover the TextView without searching again.
		if (itemView == null) {
			itemView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.country_layout, null);
			countryView = new CountryViewHolder(this);
			countryView.nameView = (TextView) itemView.findViewById(R.id.country_name);
			itemView.setTag(countryView);
		} else {
			countryView = (CountryViewHolder) itemView.getTag();
		}
		countryView.nameView.setText(((RegionsBean) regions.get(i)).name);

		return itemView;
	}

	@Override
	protected CharSequence getItemText(int i) {
		return ((RegionsBean) regions.get(i)).name;
	}

	/**
	 * Only the reference is stored, so later changes the caller makes to the list show through.
	 * The argument must not be null, because getItemsCount calls size on it.
	 */
	protected void setRegions(List<RegionsBean> regions) {
		this.regions = regions;
		super.notifyDataChangedEvent();
	}

}

/*
 * Supplies RegionsBean names to a second wheel picker in ActivityAddAddress. The whole list is
 * swapped through setRegions, which triggers a redraw. getItem recycles row views by keeping a
 * CountryViewHolder2 in each inflated country_layout view's tag, so findViewById runs once per new
 * view.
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

class CountryWheelAdapter2 extends AbstractWheelTextAdapter {

	final ActivityAddAddress address2;
	/**
	 * Empty until setRegions is called, so the wheel shows nothing before then.
	 */
	private List regions = new ArrayList();

	protected CountryWheelAdapter2(ActivityAddAddress address2, Context context2) {
		super(context2);
		this.address2 = address2;
	}

	@Override
	public int getItemsCount() {
		return regions.size();
	}

	@Override
	public View getItem(int i, View itemView2, ViewGroup parent2) {
		CountryViewHolder2 countryView2;
		// A new row is inflated only when no view is offered for reuse. Its holder is stored as
		// the tag for the else branch to read back.
		if (itemView2 == null) {
			itemView2 = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.country_layout, null);
			countryView2 = new CountryViewHolder2(this);
			countryView2.nameView = (TextView) itemView2.findViewById(R.id.country_name);
			itemView2.setTag(countryView2);
		} else {
			countryView2 = (CountryViewHolder2) itemView2.getTag();
		}
		countryView2.nameView.setText(((RegionsBean) regions.get(i)).name);

		return itemView2;
	}

	@Override
	protected CharSequence getItemText(int i) {
		return ((RegionsBean) regions.get(i)).name;
	}

	/**
	 * The passed list is stored by reference and must not be null, because getItemsCount and
	 * getItemText read it directly.
	 */
	protected void setRegions(List<RegionsBean> regions2) {
		this.regions = regions2;
		super.notifyDataChangedEvent();
	}

}

package com.evtadex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsatec.bean.CityBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter for cities. It starts with an empty list, so getItemsCount() reports 0 until a
 * response arrives.
 */
class CityWheelAdapter extends AbstractWheelTextAdapter {
	final ActivityEditAddress2 editAddress;
	private List cities;// 存放城市

	// 初始化将要在wheel中展示的资源
	protected CityWheelAdapter(ActivityEditAddress2 editAddress,Context paramContext) {
		super(paramContext);
		this.editAddress = editAddress;
		this.cities = new ArrayList();
	}

	@Override
	public int getItemsCount() {
		return this.cities.size();
	}

	// 表示获取某一个位置标记的View
	@Override
	public View getItem(int index, View paramView,
			ViewGroup paramViewGroup) {
		CityViewHolder holder = null;
		// A new view gets its holder stored in the tag; a reused view reads it back, so any view
		// passed in must come from this method.
		if (paramView == null) {
			paramView = LayoutInflater.from(context
					.getApplicationContext()).inflate(
					R.layout.country_layout, null);
			holder = new CityViewHolder(this);
			holder.nameView = (TextView) paramView
					.findViewById(R.id.country_name);
			paramView.setTag(holder);
		} else {
			holder = (CityViewHolder) paramView.getTag();
		}
		// index must be within the current list, or get() throws.
		holder.nameView.setText(((CityBean)this.cities
				.get(index)).name);
		return paramView;
	}

	@Override
	protected CharSequence getItemText(int paramInt) {
		return ((CityBean)this.cities.get(paramInt)).name;
	}

	/**
	 * Stores the caller's list itself, so later changes to that same list change what the wheel
	 * shows. A null list would make getItemsCount() throw.
	 */
	protected void setCities(List cities) {
		this.cities = cities;
		super.notifyDataChangedEvent();
	}
}

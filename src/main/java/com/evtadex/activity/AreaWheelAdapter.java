package com.evtadex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsatec.bean.AreaBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter for areas. It starts with an empty list, so getItemsCount() reports 0 until a
 * response arrives.
 */
class AreaWheelAdapter extends AbstractWheelTextAdapter {
	final ActivityEditAddress2 editAddress;
	private List areas;// 存放区域

	// 初始化将要在wheel中展示的资源
	protected AreaWheelAdapter(ActivityEditAddress2 editAddress,Context paramContext) {
		super(paramContext);
		this.editAddress = editAddress;
		this.areas = new ArrayList();
	}

	@Override
	public int getItemsCount() {
		return this.areas.size();
	}

	// 表示获取某一个位置标记的View
	@Override
	public View getItem(int index, View paramView,
			ViewGroup paramViewGroup) {
		AreaViewHolder holder = null;
		// A new view gets its holder stored in the tag; a reused view reads it back, so any view
		// passed in must come from this method.
		if (paramView == null) {
			paramView = LayoutInflater.from(context
					.getApplicationContext()).inflate(
					R.layout.country_layout, null);
			holder = new AreaViewHolder(this);
			holder.nameView = (TextView) paramView
					.findViewById(R.id.country_name);
			paramView.setTag(holder);
		} else {
			holder = (AreaViewHolder) paramView.getTag();
		}
		// index must be within the current list, or get() throws.
		holder.nameView.setText(((AreaBean)this.areas
				.get(index)).name);
		return paramView;
	}

	@Override
	protected CharSequence getItemText(int paramInt) {
		return ((AreaBean)this.areas.get(paramInt)).name;
	}

	/**
	 * Stores the caller's list itself, so a later clear() on that same list changes what the wheel
	 * shows. A null list would make getItemsCount() throw.
	 */
	protected void setAreas(List areas) {
		this.areas = areas;
		super.notifyDataChangedEvent();
	}
}

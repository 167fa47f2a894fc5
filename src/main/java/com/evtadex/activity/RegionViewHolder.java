/*
 * Holds the name view of one recycled province wheel row.
 */
package com.evtadex.activity;

import android.widget.TextView;

class RegionViewHolder {
	// 存放控件
	TextView nameView;
	final RegionWheelAdapter adapter;

	RegionViewHolder(RegionWheelAdapter adapter) {
		this.adapter = adapter;
	}
}

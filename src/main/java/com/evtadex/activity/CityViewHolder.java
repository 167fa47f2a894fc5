/*
 * Holds the name view of one recycled city wheel row.
 */
package com.evtadex.activity;

import android.widget.TextView;

class CityViewHolder {
	// 存放控件
	TextView nameView;
	final CityWheelAdapter adapter;

	CityViewHolder(CityWheelAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Holds the name view of one recycled area wheel row.
 */
package com.evtadex.activity;

import android.widget.TextView;

class AreaViewHolder {
	// 存放控件
	TextView nameView;
	final AreaWheelAdapter adapter;

	AreaViewHolder(AreaWheelAdapter adapter) {
		this.adapter = adapter;
	}
}

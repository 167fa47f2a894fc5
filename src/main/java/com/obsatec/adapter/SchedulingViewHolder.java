/*
 * Caches one slot row's check box and its appointment and instant price fields for reuse by
 * recycled rows.
 */
package com.obsatec.adapter;

import android.widget.CheckBox;
import android.widget.EditText;

class SchedulingViewHolder {
	CheckBox checkBox;
	EditText appointPriceInput;
	EditText instantPriceInput;
	final SchedulingAdapter adapter;
	SchedulingViewHolder(SchedulingAdapter adapter) {
		this.adapter = adapter;
	}
}

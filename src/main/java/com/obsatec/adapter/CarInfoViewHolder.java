/*
 * Caches the seven views of one car row, plus the owning adapter, so getView can rebind a recycled
 * row without looking its views up again.
 */
package com.obsatec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CarInfoViewHolder {
	TextView brandView;
	TextView gearboxView;
	TextView plateView;
	TextView mileageView;
	ImageView photoView;
	TextView regTimeView;
	TextView checkedView;
	final CarInfoAdapter adapter;
	CarInfoViewHolder(CarInfoAdapter adapter) {
		this.adapter = adapter;
	}
}

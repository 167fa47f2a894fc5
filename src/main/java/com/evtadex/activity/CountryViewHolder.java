/*
 * Caches the name TextView of a CountryWheelAdapter row for reuse.
 */
package com.evtadex.activity;

import android.widget.TextView;

class CountryViewHolder {

	final CountryWheelAdapter adapter;
	TextView nameView;

	CountryViewHolder(CountryWheelAdapter adapter) {
		this.adapter = adapter;
	}
}

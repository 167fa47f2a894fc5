/*
 * Caches the name TextView of a CountryWheelAdapter3 row for reuse.
 */
package com.evtadex.activity;

import android.widget.TextView;

class CountryViewHolder3 {

	final CountryWheelAdapter3 adapter3;
	TextView nameView;

	CountryViewHolder3(CountryWheelAdapter3 adapter3) {
		this.adapter3 = adapter3;
	}
}

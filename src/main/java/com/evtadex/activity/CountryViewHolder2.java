/*
 * Caches the name TextView of a CountryWheelAdapter2 row for reuse.
 */
package com.evtadex.activity;

import android.widget.TextView;

class CountryViewHolder2 {

	final CountryWheelAdapter2 adapter2;
	TextView nameView;

	CountryViewHolder2(CountryWheelAdapter2 adapter2) {
		this.adapter2 = adapter2;
	}
}

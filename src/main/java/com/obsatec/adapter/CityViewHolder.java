/*
 * Caches the loading layout, section header and name views of one city row for reuse by recycled
 * rows.
 */
package com.obsatec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CityViewHolder {
	LinearLayout loadingLayout;
	TextView sectionView;     // 所属字母快速定位分类
	TextView nameView;
	final CityAdapter adapter;
	CityViewHolder(CityAdapter adapter) {
		this.adapter = adapter;
	}
}

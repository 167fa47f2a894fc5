/*
 * Caches the child views of one collected-coach row, including the checkbox panel that edit mode
 * shows or hides.
 */
package com.obsatec.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivia.view.CircularImage;

class CollectViewHolder {
    final CollectAdapter adapter;
	CircularImage photo;
	TextView address;
	TextView tel;
	TextView name;
	CheckBox selectBox;
	/**
	 * The panel whose visibility getView sets from the adapter's edit mode.
	 */
	LinearLayout rootLayout;
	
	CollectViewHolder(CollectAdapter collectAdapter) {
		adapter = collectAdapter;
	}
	
	
}

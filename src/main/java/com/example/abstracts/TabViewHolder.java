/*
 * Holds one tab indicator's glyph and label views, and is stored as that indicator's tag.
 */
package com.example.abstracts;

import android.widget.TextView;

public class TabViewHolder {
	TextView iconView;
	TextView labelView;

	protected TabViewHolder(BaseFragmentTab tabIndicator) {
		tab = tabIndicator;
	}

	final BaseFragmentTab tab;
}

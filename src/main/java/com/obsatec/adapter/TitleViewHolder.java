/*
 * Holds a row's title view and its ArticleListAdapter owner for reuse by recycled rows.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class TitleViewHolder {
	public TextView titleView;
	final ArticleListAdapter owner;
	TitleViewHolder(ArticleListAdapter owner) {
		this.owner = owner;
	}
}

/*
 * Caches the three text views of one integral_item row and its owning adapter.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class OldArticleViewHolder {
	TextView addTimeView;
	TextView sourceView;
	TextView scoreView;
	final OldArticleAdapter adapter;
	OldArticleViewHolder(OldArticleAdapter adapter) {
		this.adapter = adapter;
	}
}

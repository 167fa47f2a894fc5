/*
 * Holds a single text view and its ArticleAdapter owner for a reused list row.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class TextViewHolder {
	TextView textView;
	final ArticleAdapter owner;
	TextViewHolder(ArticleAdapter owner) {
		this.owner = owner;
	}
}

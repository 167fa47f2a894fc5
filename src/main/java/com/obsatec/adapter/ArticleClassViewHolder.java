/*
 * Caches the title TextView of one article-class row so a recycled row skips the view lookup.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class ArticleClassViewHolder {
	TextView titleView;
	final ArticleClassAdapter adapter;
	ArticleClassViewHolder(ArticleClassAdapter adapter) {
		this.adapter = adapter;
	}
}

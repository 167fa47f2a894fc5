/*
 * Handles a click on a row's delete button: it closes the swiped row at its bound position, then
 * asks the swipe list to dismiss it.
 */
package com.obsatec.adapter;

import android.view.View;

class ArticleDeleteListener implements View.OnClickListener {
	private final int position;
	final ArticleListAdapter2 adapter;

	ArticleDeleteListener(ArticleListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.swipeListView.closeItem(position);
		adapter.swipeListView.dismissItem(position);
	}
}

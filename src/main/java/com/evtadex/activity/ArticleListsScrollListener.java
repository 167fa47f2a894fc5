/*
 * Scroll trigger for ArticleListsFragment. At the list's end, with neither isFirstPage nor
 * isRefreshing set, it requests the next page, numbered adapter count / pageSize + 1 (for example,
 * 30 items at size 10 give page 4).
 */
package com.evtadex.activity;

import android.widget.AbsListView;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;

class ArticleListsScrollListener implements AbsListView.OnScrollListener {
	final ArticleListsFragment fragment;

	ArticleListsScrollListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// load the next page once the last item becomes visible
		if (firstVisibleItem + visibleItemCount == totalItemCount && !fragment.isFirstPage && !fragment.isRefreshing) {
			// Set before the request so that repeated onScroll calls at the bottom do not send it
			// twice.
			fragment.isFirstPage = true;
			fragment.loadList(GetDat.getArticleList(App.getInstance().getLoginBean().uid, fragment.pageSize,
					fragment.articleAdapter.getCount() / fragment.pageSize + 1));
		}
	}
}

/*
 * Refresh handler that sets isFirstPage, which ArticleListsScrollListener reads as a busy flag. It
 * then requests page 1 of the logged-in user's article list with the fragment's pageSize.
 */
package com.evtadex.activity;

import android.view.View;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;

class ArticleListsRefreshClickListener implements View.OnClickListener {
	final ArticleListsFragment fragment;

	ArticleListsRefreshClickListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.isFirstPage = true;
		fragment.loadList(GetDat.getArticleList(App.getInstance().getLoginBean().uid, fragment.pageSize, 1));
	}
}

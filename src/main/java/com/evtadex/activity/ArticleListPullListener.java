/*
 * Turns pulls on the help-article list into requests. Pulling down does nothing, and pulling up
 * asks ActivityHelp to load the next page of class-2 articles.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArticleListPullListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityHelp activity;
	
	@Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {}

	/**
	 * Next page = items shown / pageSize + 1. For example, 20 items at pageSize 10 asks for page
	 * 3.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载文章列表
        activity.loadArticles(GetDat.articleList(
                2, activity.pageSize, activity.helpAdapter.getCount() / activity.pageSize + 1));
	}
	
	ArticleListPullListener(ActivityHelp activity) {
	    this.activity = activity;
	}
}

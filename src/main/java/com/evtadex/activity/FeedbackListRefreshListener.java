/*
 * Turns a pull-up on the feedback list into a request for the next page, while a pull-down does
 * nothing.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FeedbackListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	FeedbackListActivity feedbackListActivity;

	FeedbackListRefreshListener(FeedbackListActivity feedbackListActivity) {
		this.feedbackListActivity = feedbackListActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page is the item count divided by the page size, plus one. With pageSize 10, both 20
		// and 25 items shown ask for page 3.
		String url = GetDat.FeedBackList(
				App.getInstance().getLoginBean().uid,
				feedbackListActivity.pageSize, feedbackListActivity.adapter.getCount()
						/ feedbackListActivity.pageSize + 1 );
		feedbackListActivity.loadFeedbacks(url);
	}

}

/*
 * Turns pulls on the message list into requests for the logged-in user's uid and the current
 * messageType. Pull-down reloads activity.pageIndex, and pull-up asks for the page after those
 * already shown.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessagePullListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityMessage activity;
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		 activity.loadMessages(GetData.getNumberMessage(App.getInstance().getLoginBean().uid, activity.messageType, activity.pageIndex, activity.pageSize), 1);
	}

	/**
	 * The page number is given both to the request and as loadMessages' second argument, where
	 * pull-down passes 1. For example, 10 messages at pageSize 10 gives page 2.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 加载列表
		 activity.loadMessages(GetData.getNumberMessage(App.getInstance().getLoginBean().uid, activity.messageType, activity.adapter.getCount() / activity.pageSize + 1, activity.pageSize), activity.adapter.getCount() / activity.pageSize + 1);
	}
	
	MessagePullListener(ActivityMessage activity) {
	    this.activity = activity;
	}
}

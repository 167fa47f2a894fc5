/*
 * Turns pull gestures on the user record list into page requests for the logged-in user's records,
 * sent through the activity's loadRecords.
 */
package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final UserRecordActivity recordActivity;

	UserRecordRefreshListener(UserRecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pulling down always asks for page 1.
		recordActivity.loadRecords(GetDat.UserRecordList(App.getInstance().getLoginBean().uid, recordActivity.pageSize, 1));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pulling up asks for the page after the rows already loaded. For example, with pageSize
		// 10 and 20 rows, 20/10+1 requests page 3.
		recordActivity.loadRecords(GetDat.UserRecordList(App.getInstance().getLoginBean().uid, recordActivity.pageSize, recordActivity.recordAdapter.getCount()/ recordActivity.pageSize + 1));
	}
}

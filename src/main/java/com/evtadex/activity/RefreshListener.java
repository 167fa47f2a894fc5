/*
 * Pull-to-refresh handlers for CoachListActivity's settlement list. Both pass uid, filterStatus,
 * filterValue and pageIndex to GetData.getSettleaccounts, and give loadOrders a mode of 1 for
 * pull-down or 2 for pull-up.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final CoachListActivity activity;

	RefreshListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase arg0) {
		activity.loadOrders(GetData.getSettleaccounts(App.getInstance()
				.getLoginBean().uid, activity.filterStatus,
				activity.filterValue, activity.pageIndex), 1);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase arg0) {

		// The next page number assumes 10 rows per page. For example, 30 rows loaded gives 30 / 10
		// + 1 = 4.
		activity.loadOrders(GetData.getSettleaccounts(App.getInstance()
				.getLoginBean().uid, activity.filterStatus,
				activity.filterValue, activity.pageIndex, activity.adapter.getCount() / 10 + 1), 2);

	}

}

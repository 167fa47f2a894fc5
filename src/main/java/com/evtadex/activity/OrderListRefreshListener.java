/*
 * Feeds the pull-to-refresh order list: pulling down reloads page 1 and pulling up asks for the
 * next page, each with the page's current keyword, status and order-id filters. For user type 1
 * the login uid goes in getOrderList's fourth argument with 0 in the third; for other types the
 * two are swapped.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityMyOrder activity;

	OrderListRefreshListener(ActivityMyOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (App.getInstance().getUserType() == 1) {
			activity.loadOrders(
					GetData.getOrderList(1, activity.pageSize, 0, App.getInstance().getLoginBean().uid, 1, activity.filterKeyword, activity.filterStatus, activity.filterOrderId),
					1);
		} else {
			activity.loadOrders(
					GetData.getOrderList(1, activity.pageSize, App.getInstance().getLoginBean().uid, 0, 1, activity.filterKeyword, activity.filterStatus, activity.filterOrderId),
					1);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (App.getInstance().getUserType() == 1) {
			activity.loadOrders(
					GetData.getOrderList((activity.orderAdapter.getCount() / activity.pageSize) + 1, activity.pageSize, 0, App.getInstance().getLoginBean().uid, 1,
							activity.filterKeyword, activity.filterStatus, activity.filterOrderId),
					(activity.orderAdapter.getCount() / activity.pageSize) + 1);
		} else {
			activity.loadOrders(
					GetData.getOrderList((activity.orderAdapter.getCount() / activity.pageSize) + 1, activity.pageSize, App.getInstance().getLoginBean().uid, 0, 1,
							activity.filterKeyword, activity.filterStatus, activity.filterOrderId),
					(activity.orderAdapter.getCount() / activity.pageSize) + 1);
		}
	}
}

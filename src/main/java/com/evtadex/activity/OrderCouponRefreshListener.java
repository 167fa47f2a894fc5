/*
 * Reloads OrderCouponActivity's coupon list when the user pulls either end of the list.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderCouponRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final OrderCouponActivity activity;

	OrderCouponRefreshListener(final OrderCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Builds the coupon URL from the logged-in uid, the coach's city and the order price, then
		// requests page 1 through the activity.
		activity.requestCoupons(GetData.getcoupons(App.getInstance().getLoginBean().uid, activity.coachCity, activity.orderPrice), 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pulling up sends the same page-1 request as pulling down.
		activity.requestCoupons(GetData.getcoupons(App.getInstance().getLoginBean().uid, activity.coachCity, activity.orderPrice), 1);
	}

}

/*
 * Pull-to-refresh handlers for CouponActivity's coupon list. Pulling down requests page 1 and
 * pulling up requests the next page. Each also sets isLoading, which CouponResponseListener passes
 * to the adapter with the results.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final CouponActivity activity;

	CouponRefreshListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadCoupons(GetData.getUserCouponsList(App.getInstance()
				.getLoginBean().uid, 0, 0, activity.pageSize, 1));
		// true marks a load from the top of the list.
		activity.isLoading = true;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The next page comes from the rows already shown. For example, 20 rows with pageSize 10
		// gives 20 / 10 + 1 = 3.
		activity.loadCoupons(GetData.getUserCouponsList(App.getInstance()
				.getLoginBean().uid, 0, 0, activity.pageSize,
				activity.adapter.getCount() / activity.pageSize + 1));
		activity.isLoading = false;
	}
}

/*
 * Applies a coupon-list reply to OrderCouponActivity. It parses the reply and stores the coupons
 * on the activity, then passes them with this page number to the adapter. Afterwards it closes the
 * loading dialog and the refresh animation, and chooses which pull directions stay enabled.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderCouponBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.star.edriver.R;

class OrderCouponResponseListener implements Response.Listener<String> {
	final OrderCouponActivity activity;
	/**
	 * Page number given to the adapter's updateCoupons together with the parsed list.
	 */
	private final int page;

	OrderCouponResponseListener(final OrderCouponActivity activity, final int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onResponse(String result) {
		App.getInstance().logger.log(result);
		try {
			MsgBean response = FastJsonUtils.getSingleBean(result, MsgBean.class);
			if (response.verification) {
				activity.couponList = FastJsonUtils.getBeanList(response.data, OrderCouponBean.class);
				activity.adapter.updateCoupons(activity.couponList, page);
				// An empty page still reaches the adapter before the no-data toast appears.
				if (activity.couponList.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These steps sit outside the try, so they run even when parsing throws or verification
		// fails.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}

		activity.refreshList.onRefreshComplete();
		// A count that fills whole pages may mean more data exists, so pulling up stays on. With
		// pageSize 10, a count of 20 gives BOTH, while 15 allows only pull-from-start. A count of
		// 0 also gives BOTH.
		if (activity.adapter.getCount() % activity.pageSize == 0) {
			activity.refreshList.setMode(Mode.BOTH);
		} else {
			activity.refreshList.setMode(Mode.PULL_FROM_START);
		}
	}

}

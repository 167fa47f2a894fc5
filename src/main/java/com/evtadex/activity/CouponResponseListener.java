/*
 * Success callback for the coupon list request. It parses the reply into a MsgBean, converts its
 * data into CouponBean objects and hands them to the adapter along with isLoading. An empty page
 * produces a toast. Whatever the outcome, it then closes the progress dialog, ends the refresh
 * animation and picks the list's pull mode.
 */
package com.evtadex.activity;

import android.util.Log;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CouponBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.star.edriver.R;

class CouponResponseListener implements Response.Listener {

	final CouponActivity activity;

	CouponResponseListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response1) {
		String response = (String) response1;

		App.getInstance().logger.log(response);
				try {
			MsgBean m = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			// An unverified reply or null data leaves coupons and the adapter unchanged.
			if (m.verification && m.data != null) {
				activity.coupons = FastJsonUtils.getBeanList(m.data,
						CouponBean.class);
				// isLoading, set by CouponRefreshListener, tells the adapter whether this load
				// came from pulling down or pulling up.
				activity.adapter.setCoupons(activity.coupons, activity.isLoading);
				Log.v("coupon", activity.adapter.getCount() + "");
				if (activity.coupons.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This runs outside the try, so parse failures still clear the dialog and the spinner.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		// The mode is set from the adapter's row count. With pageSize 10, 20 rows allow pulling
		// both ways while 15 allow pull-down only. An empty list, 0 % 10 == 0, also counts as a
		// full page.
		activity.refreshList.onRefreshComplete();

		// a full last page means more may follow, so allow pulling up as well
		activity.refreshList.setMode(activity.adapter.getCount() % activity.pageSize == 0 ? PullToRefreshBase.Mode.BOTH
				: PullToRefreshBase.Mode.PULL_FROM_START);
	}
}

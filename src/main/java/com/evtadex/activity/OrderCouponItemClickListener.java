/*
 * Lets the user pick a coupon in OrderCouponActivity and hands it back to the calling screen as
 * the activity result.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderCouponItemClickListener implements AdapterView.OnItemClickListener {
	final OrderCouponActivity activity;

	OrderCouponItemClickListener(final OrderCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of adapter indices, so position 1 reads coupon 0. Only a
		// coupon whose state is 1 can be picked; a tap on any other is ignored.
		if (activity.adapter.getCoupon(position - 1).state == 1) {
			Intent intent = new Intent(activity, CoachOrderActivity.class);
			// The caller receives a result with code 600 and reads the coupon from the "bean"
			// extra.
			intent.putExtra("bean", activity.adapter.getCoupon(position - 1));
			activity.setResult(600, intent);
			activity.finish();
		}
	}

}

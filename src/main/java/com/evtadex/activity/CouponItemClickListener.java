/*
 * Item click listener for the coupon list in CouponActivity. It holds the activity it was created
 * with.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final CouponActivity activity;

	CouponItemClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

	}

}

/*
 * Holds the eight TextViews of one coupon row, filled once by CouponAdapter.getView and reused
 * through the row tag.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class CouponViewHolder {
	final CouponAdapter adapter;
	TextView mark, num, couponType, deadline, couponNum, limitLoad,
			couponName,moneyCondition;

	CouponViewHolder(CouponAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}

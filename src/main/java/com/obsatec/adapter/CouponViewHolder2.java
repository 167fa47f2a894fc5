/*
 * Caches the child views of one coupon row so that reused rows skip view lookups.
 */
package com.obsatec.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CouponViewHolder2 {
    final CouponAdapter2 adapter;
	TextView denomination;
	TextView amount;
	TextView type;
	TextView deadline;
	TextView couponCount;
	TextView limit;
	RelativeLayout leftPanel;
	LinearLayout rightPanel;
	TextView couponName;
	TextView condition;
	
	CouponViewHolder2(CouponAdapter2 couponAdapter2) {
		adapter = couponAdapter2;
	}
}

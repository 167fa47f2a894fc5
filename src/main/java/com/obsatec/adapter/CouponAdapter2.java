/*
 * Supplies coupon rows for a list. setCoupons replaces or extends the backing list and redraws.
 * getView reuses a cached CouponViewHolder2 and fills it from the CouponBean at that position: the
 * unit sign and label follow coupontype, the amount is rounded to a whole number, and the panels'
 * backgrounds and enabled state follow whether the coupon has been used. It also fills the
 * minimum-spend text, the date part of the end time, the count, the city and the name.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsatec.bean.CouponBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter2 extends BaseAdapter {
	private Context context;
	private List coupons;

	public CouponAdapter2(Activity context) {
		this.context = context;
		coupons = new ArrayList();
	}

	public CouponBean getCoupon(int index) {
		return (CouponBean) coupons.get(index);
	}

	/**
	 * The Boolean is unboxed, so a null flag throws NullPointerException; true clears the list
	 * first and false appends.
	 */
	public void setCoupons(List coupons, Boolean flag) {
		if (flag) {
			this.coupons.clear();
		}
		this.coupons.addAll(coupons);
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return this.coupons.size();
	}

	public Object getItem(int index) {
		return getCoupon(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		final CouponViewHolder2 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(
					context.getApplicationContext()).inflate(
					R.layout.coupon_item, null);
			holder = new CouponViewHolder2(this);
			holder.denomination = (TextView) convertView
					.findViewById(R.id.mark);
			holder.amount = (TextView) convertView.findViewById(R.id.num);
			holder.type = (TextView) convertView.findViewById(R.id.coupon);
			holder.deadline = (TextView) convertView
					.findViewById(R.id.deadline);
			holder.couponCount = (TextView) convertView
					.findViewById(R.id.coupon_num);
			holder.limit = (TextView) convertView.findViewById(R.id.limit_load);
			holder.leftPanel = (RelativeLayout) convertView
					.findViewById(R.id.left_lay);
			holder.rightPanel = (LinearLayout) convertView
					.findViewById(R.id.right_lay);
			holder.couponName = (TextView) convertView
					.findViewById(R.id.coupon_name);
			holder.condition=(TextView) convertView
					.findViewById(R.id.tv_money_condition);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder2) convertView.getTag();
		}
		// Type 1 shows a currency sign with the voucher label, and type 2 shows a percent sign
		// with the discount label.
		if (getCoupon(index).coupontype == 1) {
			holder.denomination.setText("￥");
			holder.type.setText("代金券");
		} else if (getCoupon(index).coupontype == 2) {
			holder.denomination.setText("%");
			holder.type.setText("折扣券");
		}
		// money must parse as a number, or NumberFormatException is thrown. It is rounded half up
		// to no decimals, so "15.00" shows 15 and "9.6" shows 10.
		holder.amount.setText(String.format("%.0f", Double.parseDouble(getCoupon(index).money)));
		
		// Any non-zero isused counts as used, which gives the greyed backgrounds and disabled
		// panels; only zero gives the active ones.
		if (getCoupon(index).isused != 0) {
			holder.leftPanel
					.setBackgroundResource(R.drawable.btn_coupons01);
			// The padding is set again after each background change, because setting a background
			// can replace the padding with the drawable's own.
			holder.leftPanel.setPadding(0, 15, 0, 15);
			holder.leftPanel.setEnabled(false);
			holder.rightPanel
					.setBackgroundResource(R.drawable.btn_coupons02);
			holder.rightPanel.setPadding(0, 15, 0, 15);
			holder.rightPanel.setEnabled(false);
		} else {
			holder.leftPanel
					.setBackgroundResource(R.drawable.btn_coupon01);
			holder.leftPanel.setPadding(0, 15, 0, 15);
			holder.leftPanel.setEnabled(true);
			holder.rightPanel
					.setBackgroundResource(R.drawable.btn_coupon02);
			holder.rightPanel.setPadding(0, 15, 0, 15);
			holder.rightPanel.setEnabled(true);
		}
		// A null limit or the string "0" means no minimum spend, so the text is cleared and a
		// reused row shows no leftover condition.
		if(getCoupon(index).uselimit != null && !getCoupon(index).uselimit.equals("0")){
			holder.condition.setText("满"+getCoupon(index).uselimit+"元使用");  
		}else{
			holder.condition.setText("");  
		}
		// Keeps only the text before the first space, so a date and time shows just the date. A
		// value without a space is kept whole, and a null endtime throws.
		String[] time=getCoupon(index).endtime.split(" ");
		holder.deadline.setText(time[0]+" "+"过期");
		// usenum is joined into the text directly, so a null value shows as "null".
		holder.couponCount.setText("共" + getCoupon(index).usenum + "张");
		holder.limit.setText("仅限" + getCoupon(index).cityname + "使用");
		holder.couponName.setText(getCoupon(index).name);
		return convertView;
	}
}

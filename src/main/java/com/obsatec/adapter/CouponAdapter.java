/*
 * Shows coupons in a list, one coupon_item row per OrderCouponBean, with data that callers push in
 * pages through updateCoupons. getView reuses recycled rows through a CouponViewHolder kept in the
 * row tag. It fills in the symbol, type label, spending threshold, expiry, amount, count, name and
 * city from the bean, and the coupon's state decides whether the row is enabled.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.OrderCouponBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private List coupons;
    private Context context;

    public CouponAdapter(Activity context) {
        this.context = context;
        this.coupons = new ArrayList();
    }

    public OrderCouponBean getCoupon(int position) {
        return (OrderCouponBean) this.coupons.get(position);
    }

    /**
     * A flag of 1 starts over by clearing the list; any other value appends, so later pages pile
     * up after the first, and the list view then redraws.
     */
    public void updateCoupons(List list, int flag) {
        if (flag == 1) {
            this.coupons.clear();
        }
        this.coupons.addAll(list);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context.getApplicationContext())
                    .inflate(R.layout.coupon_item, null);
            viewHolder = new CouponViewHolder(this);
            viewHolder.mark = (TextView) convertView.findViewById(R.id.mark);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.couponType = (TextView) convertView.findViewById(R.id.coupon);
            viewHolder.deadline = (TextView) convertView.findViewById(R.id.deadline);
            viewHolder.couponNum = (TextView) convertView.findViewById(R.id.coupon_num);
            viewHolder.limitLoad = (TextView) convertView.findViewById(R.id.limit_load);
            viewHolder.couponName = (TextView) convertView.findViewById(R.id.coupon_name);
            viewHolder.moneyCondition = (TextView) convertView.findViewById(R.id.tv_money_condition);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }
        // Types other than 1 and 2 set neither text, so a recycled row keeps the symbol and label
        // of the coupon it last showed.
        if (getCoupon(position).type == 1) {
            viewHolder.mark.setText("￥"); //优惠券
            viewHolder.couponType.setText("代金券");
        } else if (getCoupon(position).type == 2) {
            viewHolder.mark.setText("%"); //打折券
            viewHolder.couponType.setText("折扣券");
        }

        // A null or "0" uselimit means there is no minimum and clears the field; a uselimit of
        // "100" gives 满100元使用.
        if ((null == getCoupon(position).uselimit) || (getCoupon(position).uselimit.equals("0"))) {
            viewHolder.moneyCondition.setText("");
        } else {
            viewHolder.moneyCondition.setText("满" + getCoupon(position).uselimit + "元使用");
        }
        // Only the text before the first space of endtime is shown; with no space the whole string
        // is kept, and a null endtime throws NullPointerException.
        String[] time = getCoupon(position).endtime.split(" ");
        viewHolder.deadline.setText(time[0] + " " + "过期");
        // money must parse as a double; %.0f drops the fraction with half-up rounding, so "50.00"
        // shows 50 and "12.5" shows 13.
        viewHolder.num.setText(String.format("%.0f", Double.parseDouble(getCoupon(position).money)));
        viewHolder.limitLoad.setText(this.getCoupon(position).msg);
        viewHolder.couponNum.setText("共" + this.getCoupon(position).usenum + "张");
        viewHolder.couponName.setText(this.getCoupon(position).name);
        viewHolder.limitLoad.setText(this.getCoupon(position).cityname);
        // A state of 1 enables the row; any other value disables it.
        if (getCoupon(position).state == 1) {
            convertView.setEnabled(true);
            convertView.setFocusable(false);
        } else {
            convertView.setEnabled(false);
            convertView.setFocusable(true);
        }
        return convertView;
    }
}

/*
 * Lists orders in order_list_item rows and runs the actions those rows offer. getView picks one of
 * three forms of the same row. User type 1 with orderType 5 gets a settlement view with a confirm
 * button, user type 1 otherwise gets status and payment labels, and other users get refund,
 * evaluate and insurance buttons. A confirm click goes through OrderActionListener to
 * postWithParams; SettleRefreshListener then calls loadOrders, whose OrderListResponseListener
 * replaces orders and redraws.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * Used for resources, string formats and inflation, and read by OrderActionListener to start
     * screens and show dialogs.
     */
    Activity activity;
    /**
     * Labels looked up by orderstatus - 1, so status 1 maps to index 0.
     */
    private String[] orderStatusNames;
    /**
     * Labels looked up by paymentstatus - 1 in the same way.
     */
    private String[] paymentNames;
    /**
     * Raw list of OrderListBean; updateOrders adds to it, while OrderListResponseListener swaps in
     * a new list.
     */
    List orders;
    /**
     * Set by updateOrders and read by getView; the value 5 selects the settlement form for user
     * type 1.
     */
    private int orderType;

    public OrderAdapter(Activity activity) {
        this.activity = activity;
        this.orders = new ArrayList();
        this.orderStatusNames = activity.getResources().getStringArray(R.array.order_status);
        this.paymentNames = activity.getResources().getStringArray(R.array.paymen);
    }

    /**
     * Sends a form POST whose body holds params under the key Params; success goes to
     * SettleRefreshListener and failure to PostErrorListener, both tied to this adapter.
     */
    final void postWithParams(String url, String params) {
        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(activity);
        StringRequest postRequest = new ParamsStringRequest(this, Request.Method.POST, url,
                new SettleRefreshListener(this), new PostErrorListener(this),
                true, params);
        System.out.println(postRequest.getUrl());
        requestQueue.add(postRequest);
    }

    /**
     * Issues a GET whose success replaces the whole order list and shows successMessage as a
     * toast; errors go to GetErrorListener.
     */
    final void loadOrders(String url, final String successMessage) {
        RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this.activity);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new OrderListResponseListener(this, successMessage), new GetErrorListener(this),

                true);
        requestQueue.add(getRequest);
    }

    public OrderListBean getOrder(int i) {
        return (OrderListBean) this.orders.get(i);
    }

    /**
     * A true flag clears the list first and false appends; orderType then applies to every row,
     * including rows already held, once the view redraws.
     */
    public void updateOrders(List list, boolean flag, int orderType) {
        if (flag) {
            this.orders.clear();
        }
        this.orderType = orderType;
        this.orders.addAll(list);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder;
        // Lookups run only for a newly inflated row; a recycled row brings its OrderViewHolder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.order_list_item,
                    null);
            viewHolder = new OrderViewHolder(this);
            viewHolder.coachText = ((TextView) convertView.findViewById(R.id.data_coach));
            viewHolder.divider = convertView.findViewById(R.id.view);
            viewHolder.stateLayout = convertView.findViewById(R.id.state_lay);
            viewHolder.stateText = ((TextView) convertView.findViewById(R.id.state));
            viewHolder.dataText = ((TextView) convertView.findViewById(R.id.data));
            viewHolder.confirmButton = ((TextView) convertView.findViewById(R.id.comfirm_privce));
            viewHolder.orderNumText = ((TextView) convertView.findViewById(R.id.ordernum));
            viewHolder.evaluateButton = ((TextView) convertView.findViewById(R.id.evaluate));
            viewHolder.lessOnText = ((TextView) convertView.findViewById(R.id.less_on));
            viewHolder.priceText = ((TextView) convertView.findViewById(R.id.order_price));
            viewHolder.nameText = ((TextView) convertView.findViewById(R.id.raname));
            viewHolder.refundButton = ((TextView) convertView.findViewById(R.id.refund));
            viewHolder.premButton = ((TextView) convertView.findViewById(R.id.prem));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }
        viewHolder.lessOnText.setText(getOrder(position).coursename);
        // User type 1 outside orderType 5 sees the booked date and time slot; everyone else sees
        // the order number. Each is formatted into its string resource.
        if (App.getInstance().getUserType() == 1 && orderType != 5) {
            viewHolder.orderNumText.setText(String.format(activity.getString(R.string.order_data), getOrder(position).orderdate + "   " + this.getOrder(position).duration));
        } else {
            viewHolder.orderNumText
                    .setText(String.format(activity.getString(R.string.order_num), this.getOrder(position).orderno));
        }
        // Listeners are rebuilt on every bind because a recycled row must act on its new position,
        // not the one it was created for.
        viewHolder.confirmButton.setOnClickListener(new OrderActionListener(this, position));
        viewHolder.evaluateButton.setOnClickListener(new OrderActionListener(this, position));
        if (App.getInstance().getUserType() == 1) {
            // 8 is View.GONE and 0 is View.VISIBLE; visibility is set explicitly here because
            // recycled rows keep whatever their last use set.
            viewHolder.divider.setVisibility(8);
            viewHolder.stateLayout.setVisibility(8);
            if (orderType == 5) {
                viewHolder.stateText.setVisibility(8);
                viewHolder.confirmButton.setVisibility(0);
                viewHolder.confirmButton.setVisibility(0);
                // Settlement status 1 offers an enabled 确认签收 button and status 2 a disabled 已签收;
                // any other value leaves the text and enabled state from the row's previous use.
                if (getOrder(position).settleaccountsstatus == 1) {
                    viewHolder.confirmButton.setText("确认签收");
                    viewHolder.confirmButton.setEnabled(true);
                } else if (getOrder(position).settleaccountsstatus == 2) {
                    viewHolder.confirmButton.setEnabled(false);
                    viewHolder.confirmButton.setText("已签收");
                }
                viewHolder.priceText
                        .setText(String.format(activity.getString(R.string.private_coach),
                                getOrder(position).commissionamount + ""));
                viewHolder.nameText.setText(String.format(activity.getString(R.string.stu_name), getOrder(position).username));
            } else {
                viewHolder.confirmButton.setVisibility(8);
                // orderstatus and paymentstatus must lie between 1 and the length of their label
                // arrays, or these lookups throw ArrayIndexOutOfBoundsException.
                viewHolder.stateText.setText(this.orderStatusNames[(this.getOrder(position).orderstatus - 1)]);
                viewHolder.stateText.setVisibility(0);
                viewHolder.confirmButton.setVisibility(8);
                viewHolder.dataText.setText(this.paymentNames[(this.getOrder(position).paymentstatus - 1)]);
                viewHolder.priceText
                        .setText(String.format(activity.getString(R.string.private_stu),
                                getOrder(position).orderamount + ""));
                viewHolder.nameText.setText(String.format(activity.getString(R.string.stu_name), getOrder(position).username));
            }
        } else {
            // duration is read as start-end. For "08:00-10:00" the end part is everything after
            // the first dash, so endTime becomes orderdate plus " 10:00".
            String endTime = getOrder(position).orderdate + " "
                    + getOrder(position).duration.substring(getOrder(position).duration.indexOf("-") + 1);
            viewHolder.confirmButton.setVisibility(8);
            viewHolder.stateText.setVisibility(0);
            viewHolder.divider.setVisibility(0);
            viewHolder.stateLayout.setVisibility(0);
            viewHolder.dataText.setText(getOrder(position).orderdate);
            viewHolder.stateText.setText(this.orderStatusNames[(this.getOrder(position).orderstatus - 1)]);
            // Only paymentstatus 3 shows the evaluate, insurance and refund buttons; any other
            // value hides all three.
            if (this.getOrder(position).paymentstatus == 3) {
                viewHolder.evaluateButton.setVisibility(0);
                viewHolder.premButton.setVisibility(0);
                viewHolder.premButton.setOnClickListener(new OrderActionListener(this, position));
                // An insured order shows a disabled 已投保; otherwise the button reads 确认学车 and is
                // enabled only within the time window below.
                if (getOrder(position).insurance) {
                    viewHolder.premButton.setEnabled(false);
                    viewHolder.premButton.setText("已投保");
                } else {
                    viewHolder.premButton.setText("确认学车");
                    // Needs a dash in duration: substring(0, -1) throws when indexOf finds none.
                    String starTime = getOrder(position).orderdate + " "
                            + getOrder(position).duration.substring(0, getOrder(position).duration.indexOf("-"));
                    // Enabled when minutesUntil gives under 80 for the start time and above 0 for
                    // the end time, and orderstatus is 2 or 3.
                    if ((DateUtils.getInstance().minutesUntil(starTime) < 80)
                            && (DateUtils.getInstance().minutesUntil(endTime) > 0)
                            && (getOrder(position).orderstatus > 1) && (getOrder(position).orderstatus < 4)) {
                        viewHolder.premButton.setEnabled(true);
                    } else {
                        viewHolder.premButton.setEnabled(false);
                    }
                }
                if (!getOrder(position).iscomment) {
                    viewHolder.evaluateButton.setText("评价");
                    // Evaluation is allowed for orderstatus 2 or 3 once isBeforeNow returns true
                    // for the end time.
                    if ((getOrder(position).orderstatus > 1) && (getOrder(position).orderstatus < 4)
                            && (DateUtils.getInstance().isBeforeNow(endTime))) {
                        viewHolder.evaluateButton.setEnabled(true);
                    } else {
                        viewHolder.evaluateButton.setEnabled(false);
                    }
                } else {
                    viewHolder.evaluateButton.setText("已评价");
                    viewHolder.evaluateButton.setEnabled(false);
                }
                viewHolder.refundButton.setVisibility(0);
                viewHolder.refundButton.setOnClickListener(new OrderActionListener(this, position));
                viewHolder.refundButton.setText("退款");
                // From orderstatus 3 upward the refund button stays visible but disabled.
                if (this.getOrder(position).orderstatus >= 3) {
                    viewHolder.refundButton.setEnabled(false);
                } else {
                    viewHolder.refundButton.setEnabled(true);
                }
            } else {
                viewHolder.evaluateButton.setVisibility(8);
                viewHolder.refundButton.setVisibility(8);
                viewHolder.premButton.setVisibility(8);
            }
            viewHolder.priceText
                    .setText(String.format(activity.getString(R.string.private_stu),
                            getOrder(position).orderamount + ""));
            viewHolder.nameText.setText(String.format(activity.getString(R.string.coach_name), getOrder(position).trainername));
        }
        return convertView;
    }
}

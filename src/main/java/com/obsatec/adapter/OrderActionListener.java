/*
 * Handles clicks on the buttons of one order row, bound to that row's position when
 * OrderAdapter.getView runs. The clicked view's id picks the action: posting a settlement, opening
 * the refund or feedback screen with the order bean, or showing a PremiumDialog.
 */
package com.obsatec.adapter;

import android.content.Intent;
import android.view.View;

import com.android.netWotk.GetData;
import com.evtadex.activity.CoachFreakbackActivity;
import com.evtadex.activity.PremiumDialog;
import com.evtadex.activity.RefundActivity;
import com.obsatec.bean.OrderListBean;
import com.star.edriver.R;

class OrderActionListener implements View.OnClickListener {
    private int position;
    final OrderAdapter adapter;

    public OrderActionListener(OrderAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Entry 0 of the array from GetData.setSettleaccounts is the url and entry 1 the body
            // passed to postWithParams; SettleRefreshListener then reloads the list.
            case R.id.comfirm_privce:
                String[] data = GetData.setSettleaccounts(((OrderListBean) adapter.orders.get(position)).settleaccountsid);
                adapter.postWithParams(data[0], data[1]);
                break;

            case R.id.refund:
                adapter.activity.startActivity(new Intent(adapter.activity, RefundActivity.class)
                        .putExtra("bean", adapter.getOrder(position)));
                break;
            case R.id.evaluate:
                Intent intent = new Intent(adapter.activity,
                        CoachFreakbackActivity.class);
                intent.putExtra("bean", adapter.getOrder(position));
                adapter.activity.startActivity(intent);
                break;
            case R.id.prem:

                // The dialog gets the order's duration, number and date and is shown through the
                // activity's fragment manager under the tag par.
                PremiumDialog premiumDialog = new PremiumDialog();
                premiumDialog.setPolicy(adapter.getOrder(position).duration,
                        adapter.getOrder(position).orderno,
                        adapter.getOrder(position).orderdate);
                premiumDialog.show(adapter.activity.getFragmentManager(), "par");
                break;

            default:
                break;
        }
    }
}

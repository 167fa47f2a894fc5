/*
 * Handles the JSON answer of OrderAdapter.loadOrders. It parses a MsgBean and, when verification
 * is true, replaces the adapter's orders with the OrderListBean list decoded from data, shows the
 * success message and redraws.
 */
package com.obsatec.adapter;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;

class OrderListResponseListener implements Response.Listener {
    final OrderAdapter adapter;
    private final String successMessage;

    OrderListResponseListener(OrderAdapter adapter, String successMessage) {
        super();
        this.adapter = adapter;
        this.successMessage = successMessage;
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((String) response);
    }

    public void handleResponse(String json) {
        App.getInstance().logger.log("==>" + json);
        try {
            MsgBean msgBean = FastJsonUtils.getSingleBean(json, MsgBean.class);
            if (msgBean.verification) {
                System.out.println(msgBean.data + ">>>>" + msgBean.error);
                // The list is replaced, not appended to, so any paged rows held before are
                // dropped.
                adapter.orders = FastJsonUtils.getBeanList(msgBean.data,
                        OrderListBean.class);
                App.getInstance().showToastText(successMessage);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse or cast failures end up here and are only printed, leaving the current list on
            // screen; a false verification is ignored silently too.
            e.printStackTrace();
        }
    }
}

/*
 * Reacts to a verified settlement reply by asking OrderAdapter to reload its order list, so the
 * rows are refreshed.
 */
package com.obsatec.adapter;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class SettleRefreshListener implements Response.Listener {
    final OrderAdapter adapter;

    SettleRefreshListener(OrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((String) response);
    }

    public void handleResponse(String json) {
        System.out.println(json);
        try {
            MsgBean msgBean = FastJsonUtils.getSingleBean(json, MsgBean.class);
            // Only a verified reply triggers the reload; the reply's error field becomes the toast
            // text that OrderListResponseListener shows after loading.
            if (msgBean.verification) {
                System.out.println(msgBean.error);
                // The list url is built for getLoginBean().uid with the fixed arguments 0, "" and
                // 0.
                String addressurl = GetData.getSettleaccounts(App.getInstance().getLoginBean().uid,
                        0, "", 0);
                adapter.loadOrders(addressurl, msgBean.error);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

/*
 * Fills CarInfoAttest's car list from the server reply. When verification is set, the data field
 * is parsed into CarInfoBean items, the items are handed to the adapter, and the list view is
 * resized to fit them.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class CarInfoResponseListener implements Response.Listener {
    final CarInfoAttest attest;

    CarInfoResponseListener(CarInfoAttest carinfoattest) {
        this.attest = carinfoattest;
    }

    public void handleResponse(String response) {
        App.getInstance().logger.log(response);
        try {
            MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
            System.out.println((new StringBuilder()).append(msgbean.data).append(">>>>>>>>>>>>").toString());
            if (msgbean.verification) {
                // The parsed list is kept on the activity and shared with the adapter through
                // setCars below.
                this.attest.cars = FastJsonUtils.getBeanList(msgbean.data, CarInfoBean.class);
                this.attest.adapter.setCars(this.attest.cars);
                // The height is recomputed only after the adapter has the new rows, because the
                // measurement depends on them.
                App.getInstance().setListViewHeight(this.attest.carListView);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}

/*
 * Loads ChooseAddress's list of service addresses from the server reply. The data field is parsed
 * into ServiceAddressBean items, which are stored on the activity and pushed to its adapter.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;

class ChooseAddressResponseListener implements Response.Listener {
    final ChooseAddress activity;

    ChooseAddressResponseListener(ChooseAddress chooseaddress) {
        this.activity = chooseaddress;
    }

    public void handleResponse(String response) {
        App.getInstance().logger.log(response);
        try {
            MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
            if (msgbean.verification) {
                // The activity field and the adapter receive the same list, so both always show
                // the same rows.
                this.activity.addresses = FastJsonUtils.getBeanList(msgbean.data, ServiceAddressBean.class);
                this.activity.adapter.setAddresses(this.activity.addresses);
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

/*
 * Handles the server's reply to an add-address request made by ActivityAddAddress. The reply is
 * parsed into a MsgBean; when its verification flag is set, the error text is shown as a toast and
 * the screen closes. The loading dialog is dismissed afterwards whether or not parsing succeeded.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddAddressResponseListener implements Response.Listener {
    final ActivityAddAddress activity;

    AddAddressResponseListener(ActivityAddAddress activityaddaddress) {
        this.activity = activityaddaddress;
    }

    public void handleResponse(String response) {
        try {
            MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
            if (msgbean.verification) {
                // Appending to an empty builder turns a null error field into the text "null"
                // instead of throwing.
                App.getInstance().showToastText((new StringBuilder()).append("").append(msgbean.error).toString());
                this.activity.finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (this.activity.loadingDialog.isShowing() && this.activity.loadingDialog != null) {
            this.activity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}

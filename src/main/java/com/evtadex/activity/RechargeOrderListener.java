/*
 * Turns a recharge order response into an AliPay payment. The first data item becomes the
 * activity's alipay info, the order text is signed with its key, and a background thread starts
 * the payment. A failed response shows its error instead, and the progress dialog is closed
 * afterwards.
 */
package com.evtadex.activity;

import com.android.alipay.Rsa;
import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.AlipayBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.net.URLEncoder;

import org.json.JSONArray;

class RechargeOrderListener implements Listener<String> {
    final ActivityRecharge activity;
    RechargeOrderListener(ActivityRecharge act)
    {
        activity = act;
    }
    public void handleResponse(String json) {
        App.getInstance().logger.log(json);
        try {
            MsgBean msg = (MsgBean) FastJsonUtils
                    .getSingleBean(json, MsgBean.class);
            if (msg.verification) {
                JSONArray arr = new JSONArray(msg.data);
                activity.alipayInfo = (AlipayBean) FastJsonUtils
                        .getSingleBean(arr.getJSONObject(0).toString(),
                                AlipayBean.class);

                String rsaPrivacy = activity.alipayInfo.privateKey;
                String nonrsasign = activity.buildOrderInfo();
                String rsasign = Rsa.sign(nonrsasign, rsaPrivacy);
                // The signature is URL-encoded as UTF-8 before it is quoted into the order string.
                rsasign = URLEncoder.encode(rsasign, "UTF-8");
                // The resulting form is the order text, then &sign="...", then & and the
                // activity's sign-type part.
                String orderInfo = nonrsasign + "&sign=\"" + rsasign + "\"&"
                        + activity.getSignType();
                App.getInstance().logger.log("==>" + orderInfo);
                // The payment runs on its own thread, and its result comes back through the
                // activity's handler, not through this listener.
                Thread payThread = new AlipayPayThread(this, orderInfo);
                payThread.start();
            } else {
                App.getInstance().showToastText(msg.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public void onResponse(String arg0) {
        handleResponse(arg0);

    }

}

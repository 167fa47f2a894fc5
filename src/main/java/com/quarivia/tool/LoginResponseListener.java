/*
 * Completes login from the server reply. A verified MsgBean whose first data record has a
 * non-empty username becomes a LoginBean, is registered with JPush under app.jpushAlias, and is
 * stored on App with the user type and login time. For user type 1 with a loaded systemConfig, it
 * broadcasts "com.quarivia.patch" with state 1, which PatchReceiver uses to start its path
 * service.
 */
package com.quarivia.tool;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.MsgBean;

import org.json.JSONArray;

class LoginResponseListener implements Response.Listener<String> {
    final App app;

    LoginResponseListener(App app) {
        this.app = app;
    }

    @Override
    public void onResponse(String response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(String response) {
        MsgBean bean;
        try {

            bean = (MsgBean) FastJsonUtils.getSingleBean(response,
                    com.obsatec.bean.MsgBean.class);
            System.out.println(bean.data);
            if (bean.verification) {
                String loginInfoJson = new JSONArray(bean.data)
                        .getJSONObject(0).toString();
                // An empty data array or a record without "username" throws JSONException, which
                // the catch below swallows, so the login is not applied.
                if ( !new JSONArray(bean.data).getJSONObject(0).getString("username").equals("")) {
                LoginBean loginBean = (LoginBean) FastJsonUtils
                        .getSingleBean(loginInfoJson,
                                com.obsatec.bean.LoginBean.class);
                JPushInterface.setAlias(this.app.getApplicationContext(),
                        this.app.jpushAlias, null);
                this.app.fetchJson(GetData.setJpush(
                        this.app.jpushAlias, 0, "", 0, loginBean.uid));

                // The user type comes from loginInfo[2] and must be set before the check below
                // reads it. A non-numeric value throws and skips every later step.
                App.getInstance().setUserType(
                        Integer.parseInt(this.app.loginInfo[2]));
                App.getInstance().setLoginBean(loginBean);
                if (App.getInstance().getUserType() == 1 && App.getInstance().systemConfig != null)
                    LocalBroadcastManager.getInstance(this.app.getApplicationContext()).sendBroadcast(new Intent("com.quarivia.patch").putExtra("state", 1));

                App.getInstance().setLoginBean(loginBean);
                App.getInstance().saveLoginTime(App.getInstance().getCurrentTime());
                App.getInstance().sendCoachFirstLoginBroadcast();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

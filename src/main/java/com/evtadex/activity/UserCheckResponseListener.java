/*
 * Checks whether the typed phone is already registered before a code is requested. The first user
 * in a verified reply is read: a null username lets the code request go out, while a set username
 * re-enables the button and shows an already-registered toast.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;

class UserCheckResponseListener implements Listener<String> {
    final ActivityRegister activity;
    UserCheckResponseListener(ActivityRegister act)
    {
        activity = act;
    }
    public void handleUserCheck(String json) {
        App.getInstance().logger.log(json);

        try {
            MsgBean msg = (MsgBean) FastJsonUtils
                    .getSingleBean(json, MsgBean.class);
            // An unverified reply does nothing, so the get-code button stays as it was.
            if (msg.verification) {
                activity.userInfo = (UserInfoBean) FastJsonUtils
                        .getBeanList(msg.data, UserInfoBean.class).get(0);
                // flagY is true only when the returned user has no username, which is taken to
                // mean that the phone is free.
                activity.flagY = activity.userInfo.username == null ? true : false;
                if (activity.flagY) {
                    activity.checkPhone(GetDat.registercode(activity.phoneEdit.getText().toString()));
                } else {
                    activity.getCodeButton.setEnabled(true);
                    App.getInstance().showToastText("该用户已经注册");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.getCodeButton.setEnabled(true);
        }

    }

    @Override
    public void onResponse(String arg0) {
        handleUserCheck(arg0);
    }

}

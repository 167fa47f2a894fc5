/*
 * Completes sign-in after registration. The first data item of a verified response becomes the
 * login bean, the push alias is bound and reported, and the user info, type, bean and login time
 * are saved on the app. A coach then gets a broadcast and a dialog offering to go on to the
 * profile, while any other user simply leaves the register screen.
 */
package com.evtadex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response.Listener;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONArray;

class LoginSuccessListener implements Listener<String> {

    final ActivityRegister activity;
    LoginSuccessListener(ActivityRegister act)
    {
        activity = act;
    }
    public void handleLoginSuccess(String arg0) {
        App.getInstance().logger.log(arg0);

        try {
            MsgBean msg = (MsgBean) FastJsonUtils
                    .getSingleBean(arg0, MsgBean.class);
            if (msg.verification) {
                 // msg.data holds a JSON array and only its first element is read; an empty array
                 // throws, and the catch below swallows the exception.
                 JSONArray arr  = new JSONArray(msg.data);
                String username = arr.getJSONObject(0).getString("username");
                // An empty username skips all saving and navigation, which leaves the register
                // screen open.
                if(!username.equals("")){
                LoginBean lb = (LoginBean) FastJsonUtils
                        .getSingleBean(arr.getJSONObject(0).toString(),
                                LoginBean.class);
                JPushInterface.setAlias(activity.getApplicationContext(),
                        App.getInstance().jpushAlias, null);
                // bind this device's push alias to the new user
                activity.submitRegister(GetData.setJpush(
                        App.getInstance().jpushAlias, 0, "", 0,
                        lb.uid));
                // The user type is stored as 1 for a coach and 0 otherwise, the same mapping that
                // the login request uses.
                App.getInstance().saveUserInfo(lb.username, activity.pwd,
                        activity.isCoach == true ? 1 : 0);
                App.getInstance().setUserType(activity.isCoach == true ? 1 : 0);
                App.getInstance().setLoginBean(lb);
                App.getInstance().saveLoginTime(App.getInstance().getCurrentTime());
                if (activity.isCoach) {
                    // A local broadcast with state 1 reaches only receivers registered for this
                    // action in the same process.
                    Intent intent = new Intent("com.quarivia.patch");
                    intent.putExtra("state", 1);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(
                            intent);
                    new AlertDialog.Builder(activity)
                            .setTitle("系统提示")
                            .setMessage("恭喜您!您已经成功注册成为教练,继续完善教练资料")
                            .setPositiveButton("确定",
                                    new OpenUserMsgClickListener(this))
                            .setNegativeButton("取消",new CancelExitClickListener(this)).show();
                    // show() does not block, so this broadcast goes out before the user answers
                    // the dialog.
                    App.getInstance().sendCoachFirstLoginBroadcast();
                } else {
                    activity.finish();
                }
                }
            
            }
         
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(String arg0) {
        handleLoginSuccess(arg0);
    }

}

/*
 * Handles a register-screen response. When the server marks it verified, its message is shown as a
 * toast, and if its total is positive a login request is sent with the stored phone, password and
 * role. The commit button and progress dialog are reset afterwards, whether or not parsing
 * succeeded.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class LoginResponseListener implements Listener<String> {
    final ActivityRegister activity;
    LoginResponseListener(ActivityRegister act)
    {
        activity = act;
    }
    public void handleLoginResponse(String arg0) {
        MsgBean msg;
        try {
             msg = (MsgBean) FastJsonUtils.getSingleBean(arg0, MsgBean.class);
            App.getInstance().logger.log(arg0);
            if (msg.verification) {
                App.getInstance().showToastText(msg.error);
                if (msg.total > 0) {
                    // The role is sent as 1 for a coach and 0 otherwise.
                    activity.requestSmsCode(GetDat.UserLogin(activity.phone, activity.pwd, activity.isCoach == true?1:0));
                }
            }
           
           
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines sit after the try block, so a parse failure still unlocks the form.
        activity.commitButton.setClickable(true);
        activity.commitButton.setBackgroundResource(R.drawable.long_btn);

        if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
            activity.progressDialog.cancel();
        }
    }

    @Override
    public void onResponse(String arg0) {
        handleLoginResponse(arg0);

    }

}

/*
 * Handles the SMS code response. A verified reply starts a 60-second countdown on the get-code
 * button that ticks once a second; an unverified reply or a parse error enables the button again.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class SendCodeResponseListener implements Listener<String> {

    final ActivityRegister activity;
    SendCodeResponseListener(ActivityRegister act) 
    {
        activity = act;
    }
    public  void handleSendCodeResponse(String arg0) {
        App.getInstance().logger.log(arg0);

        try {
            MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(arg0, MsgBean.class);
            if(msg.verification){
                // 60000 ms with 1000 ms steps gives ticks at about 60, 59 and so on down, before
                // onFinish restores the button.
                activity.pendingTask = new CodeCountdownTimer(activity,60000, 1000);
                activity.pendingTask.start();
            }else{
                activity.getCodeButton.setEnabled(true);
            }
        } catch (Exception e) {
            activity.getCodeButton.setEnabled(true);
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(String arg0) {
        handleSendCodeResponse(arg0);
        
    }

}

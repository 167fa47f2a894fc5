/*
 * Success listener for PhotoActivity's upload that parses the reply as a MsgBean. A false
 * verification leaves the activity open with no message. Any exception, such as an unparsable
 * reply, shows a failure toast. The progress dialog is closed afterwards if it is still showing.
 */
package com.quarivia.probrem;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class UploadResponseListener implements Response.Listener<String> {
    final PhotoActivity activity;

    UploadResponseListener(PhotoActivity myWebDome) {
        activity = myWebDome;
    }

    public void handleResponse(String response) {
        App.getInstance().logger.log(response);
        System.out.println(response);
        try {
            MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
             if(msgBean.verification){
                 // With total 1, the error field holds the new avatar value: it is stored as the
                 // login bean's icon, and the activity finishes so the member page resends it on
                 // resume. With any other total, that text is shown as a toast.
                 if(msgBean.total==1){
                     App.getInstance().getLoginBean().icon=msgBean.error;
                     activity.finish();
                 }else
                     App.getInstance().showToastText(msgBean.error);
             }
        } catch (Exception e) {
            // an unparsable response is logged and reported to the user
            App.getInstance().logger.log(e.toString());
            App.getInstance().showToastText("上传失败");
        }
        if(activity.progressDialog.isShowing()&&activity.progressDialog!=null)
            activity.progressDialog.cancel();
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}

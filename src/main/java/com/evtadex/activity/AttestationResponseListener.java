/*
 * Handles the server's reply to an attestation image upload from AttestationActivity. On success,
 * the returned image address is loaded into one of three image views and stored as the logged-in
 * user's icon. The activity's imageType, set before the upload, decides which view is updated. The
 * progress dialog is dismissed at the end in every case.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class AttestationResponseListener implements Response.Listener {
    final AttestationActivity activity;

    AttestationResponseListener(AttestationActivity attestationactivity) {
        this.activity = attestationactivity;
    }

    public void handleResponse(String response) {
        App.getInstance().logger.log(response);
        try {
            MsgBean msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
            if (msgbean.verification) {
                // A total of 1 marks an accepted upload, and the error field then carries the
                // image address. Any other total means the error field is a message, so it is
                // shown as a toast instead.
                if (msgbean.total == 1) {
                    // imageType 1 updates the ID card view, 2 the insurance view and 3 the driving
                    // license view. Any other value updates no view, but the icon is still stored
                    // below.
                    switch (this.activity.imageType) {
                        default:
                            break;
                        case 1:
                            ImageLoader.getInstance().displayImage(msgbean.error, this.activity.idCardImage, this.activity.idCardOptions, new SimpleImageLoadingListener());
                            break;
                        case 2:
                            ImageLoader.getInstance().displayImage(msgbean.error, this.activity.insuranceImage, this.activity.insuranceOptions, new SimpleImageLoadingListener());
                            break;
                        case 3:
                            ImageLoader.getInstance().displayImage(msgbean.error, this.activity.drivingLicenseImage, this.activity.drivingLicenseOptions, new SimpleImageLoadingListener());
                            break;
                    }
                    System.out.println(new StringBuilder(String.valueOf(msgbean.data)).append("fsdaaaaa").append(msgbean.error).toString());
                    // The stored icon is the address of whichever image was uploaded last.
                    App.getInstance().getLoginBean().icon = msgbean.error;
                } else {
                    App.getInstance().showToastText(msgbean.error);
                }
            }
        } catch (Exception exception) {
            // A parse failure is logged and answered with a fixed failure toast. The code then
            // goes on to dismiss the dialog.
            App.getInstance().logger.log(String.valueOf(exception));
            App.getInstance().showToastText("上传失败");
        }
        // This runs after both success and failure, so the progress dialog is always closed.
        if (this.activity.progressDialog.isShowing() && this.activity.progressDialog != null) {
            this.activity.progressDialog.cancel();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}

/*
 * Logs an upload reply and parses it as a MsgBean. When the reply is verified, it logs a debug
 * line saying the upload succeeded. An unverified reply does nothing more, and a parse error only
 * prints its stack trace.
 */
package com.quarivia.tool;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;

import org.json.JSONObject;

class UploadResponseListener implements Response.Listener<JSONObject> {
    final App app;

    UploadResponseListener(App app) {
        this.app = app;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleUploadResponse(response);
    }

    public void handleUploadResponse(JSONObject response) {
        App.getInstance().logger.logDebugIfEnabled(response);
        MsgBean bean;
        try {
            System.out.println(response.toString() + "sfasfasfsafas");
            bean = (MsgBean) FastJsonUtils.getSingleBean(response.toString(),
                    com.obsatec.bean.MsgBean.class);
            if (bean.verification)
                App.getInstance().logger.logDebugIfEnabled("上传成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Volley JSON response handler that logs the raw object, parses it as a message bean, and logs one
 * extra line when the bean's verification flag is set.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class JsonLogListener implements Listener<JSONObject> {
    final ActivityRegister activity;

    JsonLogListener(ActivityRegister act) 
    {
        activity = act;
    }

    public void handleJsonResponse(JSONObject jsonObject) {
        App.getInstance().logger.log(jsonObject);
        System.out.println(jsonObject.toString() + "sfasfasfsafas");
        // Any exception thrown while parsing or reading the flag is caught and printed here, so
        // nothing propagates back into Volley.
        try {
            MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(
                    jsonObject.toString(), MsgBean.class);
            if (msg.verification) {
                App.getInstance().logger.log("fasfdasfs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResponse(JSONObject arg0) {
        handleJsonResponse(arg0);
        
    }


}

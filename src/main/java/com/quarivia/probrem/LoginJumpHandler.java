/*
 * Bridge handler for MyWebDome's jumpToLogin calls. It reads the login field of the page's JSON
 * and either logs out locally and posts a logout request, or opens the login screen.
 */
package com.quarivia.probrem;

import android.content.Intent;

import com.android.netWotk.GetDat;
import com.evtadex.activity.LogionActivity;
import com.obsatec.bean.LoginBean;
import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;
import com.quarivia.tool.App;

import org.json.JSONObject;

class LoginJumpHandler implements BridgeHandler {
        final MyWebDome activity;

        LoginJumpHandler(MyWebDome myWebDome) {
            activity = myWebDome;
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
    	        try {
	                // A value of 0 clears the stored login bean, then sends the request built by
	                // GetDat.userLoginout through MyWebDome.postRequest. A value of 1 opens
	                // LogionActivity. Other values do nothing, and malformed JSON or a missing
	                // field only prints a stack trace.
	                switch (new JSONObject(data).getInt("login")) {
	    	        case 0:
	    	            // 登出
	    	            App.getInstance().setLoginBean((LoginBean)null);
	    	            activity.postRequest(GetDat.userLoginout("","", 3, "out"));
	    	            break;
	    	        case 1:
	    	            // 登录
		                activity.startActivity(new Intent(activity,LogionActivity.class));
	    	            break;
	                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

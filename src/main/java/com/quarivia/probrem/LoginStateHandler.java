/*
 * Bridge handler and static helper that keep the member page in step with the app's login state.
 * sendLoginState pushes either isLogin 0, or isLogin 1 with the login bean as data. handle reacts
 * to the page's action codes by clearing the login or by opening the login or register screens. A
 * logout resends the state at once. After login or register, the owning fragment is expected to
 * resend it on resume, as MemberFragment does.
 */
package com.quarivia.probrem;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evtadex.activity.ActivityRegister;
import com.evtadex.activity.LogionActivity;
import com.google.gson.Gson;
import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member page's "jumpToRemember" calls, for the portal's member tab and the shop's Mine tab.
 */
public class LoginStateHandler implements BridgeHandler {
        /**
         * Used only as the context for starting the login and register activities.
         */
        final Fragment member;
        /**
         * The page that receives the refreshed state after a logout.
         */
        final BridgeWebView webView;

        public LoginStateHandler(Fragment memberFragment, BridgeWebView memberPage) {
            member = memberFragment;
            webView = memberPage;
        }

        /** Sends the login state to the member page, as its fragment does on resume. */
        public static void sendLoginState(BridgeWebView webView) {
            try {
                // 0未登录，1已登录
                if (App.getInstance().getLoginBean() == null)
                    webView.callHandler(CommonUtils.buildJson("isLogin", "0").toString());
                else {
                    Gson gson = new Gson();
                    // The bean is turned into JSON text by Gson and reparsed into a JSONObject, so
                    // buildJson receives an object for data rather than a string. If that parse
                    // throws a JSONException, the trace is printed and nothing is sent.
                    webView.callHandler(CommonUtils.buildJson(new Object[]{"isLogin","1","data",new JSONObject(gson.toJson(App.getInstance().getLoginBean()))}));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
            try {
                // Action 0 logs out and immediately resends the state, 1 opens LogionActivity, and
                // 2 opens ActivityRegister. Any other value is ignored. A missing action or
                // malformed JSON throws a JSONException, which only prints a stack trace.
                switch (new JSONObject(data).getInt("action")) {
                case 0:
                    // 登出
                    App.getInstance().setLoginBean(null);
                    sendLoginState(webView);
                    break;
                case 1:
                    // 登录
                    member.startActivity(new Intent(member.getActivity(), LogionActivity.class));
                    break;
                case 2:
                    // 注册
                    member.startActivity(new Intent(member.getActivity(),ActivityRegister.class));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

package com.quarivia.probrem;

import android.content.Intent;

import com.evtadex.activity.ActivityRegister;
import com.evtadex.activity.LogionActivity;
import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;
import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginStateHandler implements BridgeHandler {
        final MemberFragment member;

        LoginStateHandler(MemberFragment memberFragment) {
            member = memberFragment;
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
            try {
                switch (new JSONObject(data).getInt("action")) {
                case 0:
                    // 登出
                    member.webView.callHandler(CommonUtils.buildJson("isLogin", "0").toString());
                    App.getInstance().setLoginBean(null);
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

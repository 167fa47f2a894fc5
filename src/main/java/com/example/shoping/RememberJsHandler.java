package com.example.shoping;

import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RememberJsHandler implements BridgeHandler {

    final MineWebFragment fragment;

    RememberJsHandler(MineWebFragment frag) {
        fragment = frag;
    }

    @Override
    public void handle(String data, BridgeCallback bc) {
        try {
            new JSONObject(data).getInt("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

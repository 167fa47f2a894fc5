/*
 * Bridge handler for MyWebDome's jumpToObsaTec calls. It ignores the page's data and callback and
 * always opens FirstActivity.
 */
package com.quarivia.probrem;

import android.content.Intent;

import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;
import com.example.edriver.FirstActivity;

class ObsaTecJumpHandler implements BridgeHandler {
        final MyWebDome activity;

        ObsaTecJumpHandler(MyWebDome myWebDome) {
            activity = myWebDome;
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
			activity.startActivity(new Intent(activity, FirstActivity.class));
        }
    }

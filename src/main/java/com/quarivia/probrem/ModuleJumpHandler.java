/*
 * Bridge handler for the home page's moduleJump calls that maps the action number in the page's
 * JSON to a module activity. It shares HomeFragment.jumpEnabled as a one-shot gate: the first call
 * clears it, and later calls do nothing until HomeFragment.onResume sets it again.
 */
package com.quarivia.probrem;

import android.content.Intent;

import com.example.edriver.MainActivity;
import com.example.shoping.MyShopingTab;
import com.example.studycar.MyStudyCarTab;
import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ModuleJumpHandler implements BridgeHandler {
        final HomeFragment home;

        ModuleJumpHandler(HomeFragment homeFragment) {
            this.home = homeFragment;
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
            if (home.jumpEnabled) {
                // The gate is cleared before parsing. A call with malformed JSON or an unknown
                // action therefore also uses up the jump until the next resume.
                home.jumpEnabled = false;
                try {
                    // Action 1 opens MyStudyCarTab and 2 opens MyShopingTab. Actions 3, 4 and 5
                    // all open MainActivity, and other values open nothing.
                    switch (new JSONObject(data).getInt("action")) {
                    case 1:
                        // 学车服务
    			        home.startActivity(new Intent(home.getActivity(), MyStudyCarTab.class));
                    break;
                    case 2:
                        // 商城
    			        home.startActivity(new Intent(home.getActivity(), MyShopingTab.class));
                    break;
                    case 3:
    			        home.startActivity(new Intent(home.getActivity(), MainActivity.class));
                    break;
                    case 4:
    			        home.startActivity(new Intent(home.getActivity(), MainActivity.class));
                    break;
                    case 5:
    			        home.startActivity(new Intent(home.getActivity(), MainActivity.class));
                    break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

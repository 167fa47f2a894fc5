package com.quarivia.mywebwiew;

/**
 * Delivers a handler's answer back to the page that made the call.
 */
public interface BridgeCallback {

	void onCallBack(String data);
}

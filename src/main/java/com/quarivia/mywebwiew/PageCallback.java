package com.quarivia.mywebwiew;

/**
 * Sends a handler's answer to the page callback registered under callbackId.
 */
class PageCallback implements BridgeCallback {
	final BridgeWebView webView;
	private final String callbackId;

	PageCallback(BridgeWebView webView, String callbackId) {
		this.webView = webView;
		this.callbackId = callbackId;
	}

	@Override
	public void onCallBack(String data) {
		webView.sendCallback(callbackId, data);
	}
}

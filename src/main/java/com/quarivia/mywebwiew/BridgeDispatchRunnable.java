package com.quarivia.mywebwiew;

/**
 * Runs one page call on the main thread. An empty callbackId means the page wants no answer.
 */
class BridgeDispatchRunnable implements Runnable {
	final BridgeWebView webView;
	private final String handlerName;
	private final String data;
	private final String callbackId;

	BridgeDispatchRunnable(BridgeWebView webView, String handlerName, String data, String callbackId) {
		this.webView = webView;
		this.handlerName = handlerName;
		this.data = data;
		this.callbackId = callbackId;
	}

	@Override
	public void run() {
		BridgeCallback callback = null;
		if (callbackId != null && callbackId.length() > 0) {
			callback = new PageCallback(webView, callbackId);
		}
		webView.dispatch(handlerName, data, callback);
	}
}

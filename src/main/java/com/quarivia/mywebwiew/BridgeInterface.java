package com.quarivia.mywebwiew;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object the page sees as window.bridge. Page scripts call
 * window.bridge.call(handlerName, data, callbackId); the call arrives on a background thread and is
 * moved to the main thread before the handler runs.
 */
class BridgeInterface {
	final BridgeWebView webView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	BridgeInterface(BridgeWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public void call(String handlerName, String data, String callbackId) {
		mainHandler.post(new BridgeDispatchRunnable(webView, handlerName, data, callbackId));
	}
}

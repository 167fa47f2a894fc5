package com.quarivia.mywebwiew;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with named handlers both ways.
 * Page to app: window.bridge.call(handlerName, data, callbackId) runs the handler registered under
 * that name (or the default handler); a non-empty callbackId gets the answer through
 * window.bridgeCallback(callbackId, answer).
 * App to page: callHandler(data) runs window.bridgeReceive(data) in the page.
 */
public class BridgeWebView extends WebView {

	private Map handlers = new HashMap();
	private BridgeHandler defaultHandler;
	/**
	 * Every text sent to the page through callHandler, oldest first.
	 */
	private List sentMessages = new ArrayList();

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	private void init() {
		getSettings().setJavaScriptEnabled(true);
		// Keeps navigation on the current page's host inside this view; other links open outside it.
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (isSameHost(view.getUrl(), url)) {
					return false;
				}
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No app can open it; it stays out of this view.
				}
				return true;
			}
		});
		addJavascriptInterface(new BridgeInterface(this), "bridge");
	}

	public void registerHandler(String handlerName, BridgeHandler handler) {
		handlers.put(handlerName, handler);
	}

	public void setDefaultHandler(BridgeHandler handler) {
		defaultHandler = handler;
	}

	/**
	 * Sends data to the page's receiver, window.bridgeReceive.
	 */
	public void callHandler(String data) {
		sentMessages.add(data);
		runScript("window.bridgeReceive&&window.bridgeReceive(" + JSONObject.quote(data) + ");");
	}

	/**
	 * Runs the handler registered under handlerName with data, as a page call does. Unknown names
	 * go to the default handler; without one the call is dropped.
	 */
	public void dispatch(String handlerName, String data, BridgeCallback callback) {
		BridgeHandler handler = (BridgeHandler) handlers.get(handlerName);
		if (handler == null) {
			handler = defaultHandler;
		}
		if (handler != null) {
			handler.handle(data, callback);
		}
	}

	public List getSentMessages() {
		return new ArrayList(sentMessages);
	}

	public String getLastSentMessage() {
		return sentMessages.isEmpty() ? null : (String) sentMessages.get(sentMessages.size() - 1);
	}

	final void sendCallback(String callbackId, String data) {
		runScript("window.bridgeCallback&&window.bridgeCallback(" + JSONObject.quote(callbackId) + ","
				+ JSONObject.quote(data) + ");");
	}

	private void runScript(String script) {
		evaluateJavascript(script, null);
	}

	private static boolean isSameHost(String currentUrl, String url) {
		if (currentUrl == null || url == null) {
			return false;
		}
		return TextUtils.equals(Uri.parse(currentUrl).getHost(), Uri.parse(url).getHost());
	}
}

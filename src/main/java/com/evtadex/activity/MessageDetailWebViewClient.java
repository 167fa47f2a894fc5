package com.evtadex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every link of the message in this same WebView. Returning true stops the URL being handed
 * elsewhere.
 */
class MessageDetailWebViewClient extends WebViewClient {
	final MessageDetailActivity activity;

	MessageDetailWebViewClient(MessageDetailActivity messageDetailActivity) {
		activity = messageDetailActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

/*
 * Keeps link taps inside the same WebView: each requested URL is loaded into that view, and
 * returning true stops the default handling.
 */
package com.evtadex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleDetailWebViewClient extends WebViewClient {
	final ArticleDetailActivity activity;

	ArticleDetailWebViewClient(ArticleDetailActivity articleDetailActivity) {
		activity = articleDetailActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

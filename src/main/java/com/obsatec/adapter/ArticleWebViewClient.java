package com.obsatec.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads links tapped in an article row inside that same WebView. Returning true stops the URL
 * being handed to another app.
 */
class ArticleWebViewClient extends WebViewClient {
	final ArticleListAdapter2 adapter;

	ArticleWebViewClient(ArticleListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

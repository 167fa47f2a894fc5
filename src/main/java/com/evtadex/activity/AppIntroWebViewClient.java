package com.evtadex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every link of the introduction in this same WebView. Returning true stops the URL being
 * handed elsewhere.
 */
class AppIntroWebViewClient extends WebViewClient {
	final ApplicationIntroductionActivity activity;

	AppIntroWebViewClient(ApplicationIntroductionActivity applicationIntroductionActivity) {
		activity = applicationIntroductionActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

/*
 * Keeps link navigation inside the premium screen's WebView. Each clicked URL is loaded into the
 * same view, and returning true reports that the load was handled here.
 */
package com.evtadex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PremiumWebViewClient extends WebViewClient {

	final UserPremiumActivity premiumActivity;
	
	PremiumWebViewClient(UserPremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

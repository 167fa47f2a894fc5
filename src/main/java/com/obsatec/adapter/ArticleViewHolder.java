/*
 * Holds one article row's title, time, WebView, two action buttons and front layout, so a recycled
 * row skips the view lookups.
 */
package com.obsatec.adapter;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ArticleViewHolder {
	TextView titleView;
	TextView timeView;
	WebView webView;

	Button actionButton3;
	Button actionButton2;
	LinearLayout frontLayout;
}

/*
 * Shows one article in a web view, chosen by the "category" and "title" extras. The title labels
 * the header and is also passed with the category to GetData.getArticle to build the URL. A
 * progress dialog opens as the GET starts, and ArticleDetailResponseListener or
 * ArticleDetailErrorListener receives the outcome.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.ArticleBean;
import com.star.edriver.R;

import java.util.List;

public class ArticleDetailActivity extends Activity implements View.OnClickListener {
	
	WebView webView;
	ArticleBean article;
	private int category;
	private String title;
	List comments;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);
		// A missing category extra gives -1, which is still sent in the URL.
		category = getIntent().getIntExtra("category", -1);
		title = getIntent().getStringExtra("title");
		initViews();
		loadArticle(GetData.getArticle(category, title));
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText(title);
		webView = (WebView) findViewById(R.id.web);
		configureWebView();
	}

	private void loadArticle(String url) {
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		StringRequest strReq = new StringRequest(Request.Method.GET, url,
				new ArticleDetailResponseListener(this),
				new ArticleDetailErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
	}

	private void configureWebView() {
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings settings = webView.getSettings();
		// Zoom works by gesture with the on-screen controls hidden. Overview mode is set to false
		// and then to true, so it ends up enabled, with a single-column layout and no wide
		// viewport.
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDisplayZoomControls(false);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ArticleDetailWebViewClient(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

}

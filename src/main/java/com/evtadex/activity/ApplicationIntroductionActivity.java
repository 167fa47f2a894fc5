/*
 * Shows an app introduction screen made of a header with the version name, several text views and
 * a web view, filled from an article list fetched over the network. onCreate builds the views,
 * shows a progress dialog and starts a GET for category 17 through loadList. The list response
 * goes to ApplicationIntroductionListener and failures go to its load error listener. loadDetail
 * sends a second GET with its own listener pair; it is package-visible and is not called from
 * inside this class.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.OldArticleBean;
import com.quarivia.tool.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.List;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

public class ApplicationIntroductionActivity extends Activity implements
		View.OnClickListener {
	
	WebView webView;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;
	OldArticleBean article;
	List<OldArticleBean> articleList;
	List<OldArticleBean> commentList;
	ProgressDialog progressDialog;
	TextView detailText;
	private ImageView picView;
	TextView infoText;
	/**
	 * Article category sent with the list request; GetDat.articleList receives it together with
	 * two arguments of 1.
	 */
	private int articleCategory = 17;
	private TextView versionText;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);
		initViews();
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		loadList(GetDat.articleList(articleCategory, 1, 1));
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText("应用介绍");
		versionText = (TextView) findViewById(R.id.message_titles);
		versionText.setVisibility(View.VISIBLE);
		// R.string.version is a format string, and the version name from App fills its
		// placeholder.
		versionText.setText(String.format(getString(R.string.version), App
				.getInstance().getVersionName()));
		titleText = (TextView) findViewById(R.id.app_titles);
		titleText.setVisibility(View.VISIBLE);
		detailText = (TextView) findViewById(R.id.app_detail);
		detailText.setVisibility(View.VISIBLE);
		infoText = (TextView) findViewById(R.id.app_info);
		infoText.setVisibility(View.VISIBLE);
		webView = (WebView) findViewById(R.id.web);
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings settings = webView.getSettings();
		// Single-column layout makes the page reflow its content to the view width, and the
		// transparent background lets the layout behind it show through.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebViewClient(new AppIntroWebViewClient(this));
		picView = (ImageView) findViewById(R.id.pic);
		// The stub, empty-URI and failure cases all show pic2. Images are cached in memory and on
		// disk, downsampled by powers of two, decoded as ALPHA_8 and shown with a corner radius of
		// 0.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.pic2).
				showImageForEmptyUri(R.drawable.pic2)
				.showImageOnFail(R.drawable.pic2)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	private void loadList(String url) {
		// Both listeners are built with this activity, and the request goes on the shared queue
		// that SingleRequestQueue returns for this context.
		StringRequest strReq = new StringRequest(Request.Method.GET, url,
				new ApplicationIntroductionListener(this),
				new ApplicationIntroductionLoadErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
	}

	final void loadDetail(String url) {

		// Same flow as loadList, but the results go to the detail listener pair, and no progress
		// dialog is opened here.
		StringRequest strReq = new StringRequest(Request.Method.GET, url,
				new ApplicationIntroductionDetailListener(this),
				new ApplicationIntroductionDetailErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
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

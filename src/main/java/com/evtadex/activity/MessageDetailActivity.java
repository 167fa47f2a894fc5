/*
 * Shows an in-site message in the article_detail layout, with title and time views and a WebView.
 * onCreate reads the "mid" extra, builds the views, opens a loading dialog and requests
 * GetDat.messageDetail for the current uid and that id. The response goes to MessageDetailListener
 * and failures to MessageDetailErrorListener, both given this activity. The package-visible
 * fields, such as webView, titleView, timeView, detailBean and loadingDialog, are what that
 * same-package code can reach.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.MessageDetailBean;
import com.quarivia.tool.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.List;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

/**
 * 站内信息详情
 */
public class MessageDetailActivity extends Activity implements View.OnClickListener{
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	WebView webView;
	MessageDetailBean detailBean;
	private ImageView picView;
	TextView titleView, timeView;
	List itemList;
	ProgressDialog loadingDialog;
	private int messageId;
	
	private void initViews(){
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.title)).setText("站内信息详情");
		titleView = (TextView) findViewById(R.id.message_titles);
		titleView.setVisibility(View.VISIBLE);
		timeView = (TextView) findViewById(R.id.timer);
		timeView.setVisibility(View.VISIBLE);
		
		webView = (WebView) findViewById(R.id.web);
		// Colour value 0 is fully transparent ARGB, so the layout behind shows through.
		webView.setBackgroundColor(0); // 设置背景色
		// SINGLE_COLUMN lays the page content out in one column the width of the view.
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		// Navigation and page-load events in the WebView are routed to MessageDetailWebViewClient.
		webView.setWebViewClient(new MessageDetailWebViewClient(this));
		
		picView = (ImageView) findViewById(R.id.pic);
		// pic2 is shown while loading, for an empty URI and on failure. Images are cached in
		// memory and on disk and decoded at a power-of-two downscale.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.pic2)
				.showImageForEmptyUri(R.drawable.pic2)
				.showImageOnFail(R.drawable.pic2)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ALPHA_8)
				.displayer(new RoundedBitmapDisplayer(0))
				.build();
	}
	
	private void requestDetail(String urlStr){
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET, urlStr, new MessageDetailListener(this), new MessageDetailErrorListener(MessageDetailActivity.this), true));
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);
		// This is -1 when the extra is absent, and that id is still requested.
		messageId = getIntent().getIntExtra("mid", -1);
		initViews();
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		requestDetail(GetDat.messageDetail(App.getInstance().getLoginBean().uid,messageId));
	}
}

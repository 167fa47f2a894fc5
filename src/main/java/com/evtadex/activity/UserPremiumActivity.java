/*
 * Shows a fixed article as HTML in a WebView. onCreate builds the layout, setupWebView configures
 * zoom and layout options, and loadArticle POSTs a request for the article by type and title. The
 * reply's HTML has the text of its first input tag replaced, is then loaded into the WebView, and
 * request failures show a toast or are logged.
 */
package com.evtadex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.Map;

public class UserPremiumActivity extends Activity implements View.OnClickListener {

	private TextView backView, titleView;
	WebView webView;
	
	private void initViews(){
		backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.prem_xue));
		
		webView = (WebView) findViewById(R.id.web);
		findViewById(R.id.confim).setVisibility(View.GONE);
		setupWebView();
	}
	
	/**
	 * The reply data is a list whose first entry's "articlecontent" holds the HTML to show.
	 */
	private void loadArticle(String url){
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			@SuppressWarnings("unchecked")
			@Override
			public void onResponse(String arg0) {
				try {
					MsgBean data = (MsgBean) FastJsonUtils.getSingleBean(arg0, MsgBean.class);
					// Both the verification flag and the null check must pass. The data must also
					// hold at least one entry with an articlecontent value; otherwise an exception
					// is thrown and printed, and nothing loads.
					if(data.verification & data != null){
						Map map = (Map) FastJsonUtils.getBeanList(data.data, Map.class).get(0);
						String contents = map.get("articlecontent").toString();
						// If the content has an "<input" tag, the text from there up to the first
						// ">" after it is replaced by a space wherever it occurs.
						int tempIndex = contents.indexOf("<input");
						if(tempIndex != -1){
							// For example, in "a<input x>b<input x>c" the text "<input x>" is
							// found and both copies become spaces, giving "a b c", while a
							// differently written input tag would stay. If no ">" follows,
							// substring throws and the exception is caught below.
							String dateForamt = contents.substring(tempIndex, contents.indexOf(">", tempIndex) + 1);
							contents = contents.replace(dateForamt, " ");
						}
						webView.loadDataWithBaseURL("", contents, "text/html", "UTF-8", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// The timeout test stands apart from the chain below. So a timeout shows
				// linkTimeOut and then also reaches the server, network or log branch.
				if(arg0 instanceof TimeoutError){
					App.getInstance().showToast(R.string.linkTimeOut);
				}
				if (App.getInstance().isServerOrAuthError(arg0)) {
					App.getInstance().showToast(R.string.linkServerDown);
				}else if(App.getInstance().isNetworkError(arg0)){
					App.getInstance().showToast(R.string.linkNoNetWork);
				}else{
					App.getInstance().logger.log(arg0);
				}
			}
		}, true));
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void setupWebView() {
		// 0 is a fully transparent color, so whatever lies behind the WebView shows through the
		// page.
		webView.setBackgroundColor(0);
		WebSettings webSettings = webView.getSettings();
		//允许JavaScript自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//设置是否在WebView内部显示放大缩小的控制器
		webSettings.setDisplayZoomControls(false);
		//启用内置缩放
		webSettings.setBuiltInZoomControls(true);
		//设定支持缩放
		webSettings.setSupportZoom(true);
		// The later setLoadWithOverviewMode(true) call below overrides this, so overview mode ends
		// up on.
		webSettings.setLoadWithOverviewMode(false);
		//单列布局
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(false);
//		使页面自适应控制缩放比例
		webSettings.setLoadWithOverviewMode(true);
		// onPageFinished only calls super, so page loads behave as with a plain WebViewClient.
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
			}
		});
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
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.lession_detail);
		initViews();
		// Requests the article with type 2 and a fixed title. The reply is handled asynchronously
		// by the callbacks in loadArticle.
		String url = GetData.getArticle(2, "E陪驾用户学车保险协议");
		loadArticle(url);
			
	}
	
}

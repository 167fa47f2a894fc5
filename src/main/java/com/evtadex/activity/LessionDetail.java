/*
 * Loads a training lesson's detail and lets the user go on to the coach list for that lesson.
 * onCreate inflates lession_detail, sets up the WebView, reads the "lessionid" extra and requests
 * GetData.getClassDeal for it. The response goes to LessionDetailListener and failures to
 * LessionDetailErrorListener, both given this activity. trainCourse is package-visible and is not
 * assigned in this class, so the confirm button forwards it only after other code has set it.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class LessionDetail extends Activity implements OnClickListener {
	private TextView backButton;
	private TextView confirmButton;
	TextView titleView;
	WebView webView;
	ProgressDialog loadingDialog;
	private int lessonId;
	TraincourseBean trainCourse;
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.confim);
		confirmButton.setOnClickListener(this);
		
		webView= (WebView) findViewById(R.id.web);
		String userAgent = webView.getSettings().getUserAgentString();
		// Pages see the default agent string followed by a space, "clzBrowser/" and the app's
		// version code, for example "... clzBrowser/12" for version 12.
		webView.getSettings().setUserAgentString(userAgent+" "+"clzBrowser/"+App.getInstance().getVersionCode());
		
		// Colour value 0 is fully transparent ARGB, so the layout behind shows through empty areas
		// of the page.
		webView.setBackgroundColor(0); // 设置背景色
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		// Built-in zoom stays on while its on-screen buttons are hidden, which leaves pinch zoom
		// as the only way to zoom.
		webSetting.setDisplayZoomControls(false); //隐藏缩放按钮  
	    webSetting.setBuiltInZoomControls(true); //使用缩放控件  
	    webSetting.setSupportZoom(true);  
	    webSetting.setLoadWithOverviewMode(false);  
	    webSetting.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);  
	    webSetting.setUseWideViewPort(false);  
        webSetting.setLoadWithOverviewMode(true);  
		}
	
	private void loadLessonDetail(String urlStr) {
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET,urlStr,new LessionDetailListener(this),new LessionDetailErrorListener(this),true));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.confim:
			Intent coach =new Intent(this,ActivityCoachList.class);
			coach.putExtra("lessionid", lessonId);
			if(trainCourse!=null){
			coach.putExtra("trainBean", trainCourse);
			}
			startActivity(coach);
			break;
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lession_detail);
		initViews();
		
		// Defaults to -1 when the extra is absent. That value is still sent to the server and
		// passed on to the coach list.
		lessonId=getIntent().getIntExtra("lessionid", -1);
		String urlStr = GetData.getClassDeal(lessonId);
		loadLessonDetail(urlStr);
	}

}

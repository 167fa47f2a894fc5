/*
 * Activity that shows home.aspx in a bridge web view, with a DefaultBridgeHandler plus the
 * jumpToLogin and jumpToObsaTec handlers. postRequest is how LoginJumpHandler sends its logout
 * request. The back key steps back through the page history before falling through to the normal
 * activity handling.
 */
package com.quarivia.probrem;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.mywebwiew.BridgeWebView;
import com.quarivia.mywebwiew.DefaultBridgeHandler;
import com.star.edriver.R;

public class MyWebDome extends Activity {
	private BridgeWebView webView;

	private void initWebView(){
		webView = (BridgeWebView) findViewById(R.id.web_view);
        webView.loadUrl(GetData.getServerUrl() + "home.aspx");
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.registerHandler("jumpToLogin",new LoginJumpHandler(this));
        webView.registerHandler("jumpToObsaTec",new ObsaTecJumpHandler(this));
	}

    /**
     * Queues a POST on the shared request queue. The parameter is the full request URL, as built
     * by GetDat.userLoginout. Replies go to ResponseSuccessListener and errors to
     * IgnoreErrorListener.
     */
    final void postRequest(String params) {
        RequestQueue queue = SingleRequestQueue.getRequestQueue(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, params, new ResponseSuccessListener(this),
                new IgnoreErrorListener(this), true);
        queue.add(postRequest);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initWebView, which looks up R.id.web_view in it.
		setContentView(R.layout.web_tab);
		initWebView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
			// While the web view has history, back goes to the previous page and the event is
			// consumed. Every other key, and back at the first page, gets the normal handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
		            //返回键退回
		            webView.goBack();
		            		flag = true;
		        } else {
		        		flag = super.onKeyDown(keyCode, event);
		        }
		        return flag;
	}
}

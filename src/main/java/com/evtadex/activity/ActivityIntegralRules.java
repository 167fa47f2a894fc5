/*
 * Shows the integral rules screen. onCreate sets the layout and title bar, opens a loading dialog,
 * then queues one GET for the rules URL on the shared request queue. The reply goes to
 * IntegralRulesResponseListener and any failure to IntegralRulesErrorListener, both built with
 * this activity, and the back label closes the screen.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.IntegralRulesBean;
import com.star.edriver.R;

import java.util.List;

public class ActivityIntegralRules extends Activity implements OnClickListener{

	List rules;
	ProgressDialog progressDialog;
	IntegralRulesBean rulesBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_rules);
		setupTitleBar();
		// The dialog opens before the request is queued and is held in a package-private field.
		// Nothing in this class dismisses it.
		progressDialog = ProgressDialog.show(this, null,getResources().getString(R.string.loading));
		loadRules(GetDat.integralRules());
	}
	
	private void setupTitleBar(){
		((TextView)findViewById(R.id.title)).setText(R.string.cherry_integral_rules);
		TextView back=(TextView)findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
	}
	
	private void loadRules(String url){
		StringRequest request = new StringRequest(Request.Method.GET, url, new IntegralRulesResponseListener(this),
				new IntegralRulesErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.back: finish();break;
		}
	}
}

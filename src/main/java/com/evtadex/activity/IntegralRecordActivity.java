/*
 * Shows the user's points record in a pull-to-refresh list, reusing the coupon_list layout.
 * onCreate builds the views, opens a loading dialog and requests page 1 of 15 items for the
 * current uid through GetDat.IntegrationList. Responses go to IntegralRecordSuccessListener and
 * IntegralRecordErrorListener, and pull gestures go to IntegralRecordRefreshListener, all given
 * this activity. The package-visible fields and requestIntegrals are what that same-package code
 * can reach.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.IntegralAdapter;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * 我的积分
 */
public class IntegralRecordActivity extends Activity implements View.OnClickListener{
	
	PullToRefreshListView refreshList;
	private ListView listView;
	ProgressDialog loadingDialog;
	List integralList;
	IntegralAdapter adapter;
	int pageSize=15;
	
	private void initViews(){
		((TextView)findViewById(R.id.title)).setText(R.string.integralrecord);
		TextView backBtn=(TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		refreshList = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// BOTH lets a pull down from the top and a pull up from the bottom each fire the refresh
		// listener.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new IntegralRecordRefreshListener(this));
		listView = refreshList.getRefreshableView();
		adapter=new IntegralAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new IntegralRecordItemClickListener(this));
	}
	
	/**
	 * This method opens no progress dialog itself. Only the first call, from onCreate, is preceded
	 * by one.
	 */
	final void requestIntegrals(String urlStr){
		SingleRequestQueue.getRequestQueue(IntegralRecordActivity.this).add(new StringRequest(Request.Method.GET,urlStr,new IntegralRecordSuccessListener(this),new IntegralRecordErrorListener(this),true));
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
		setContentView(R.layout.coupon_list);
		initViews();
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		int uid=App.getInstance().getLoginBean().uid;
		String urlStr=GetDat.IntegrationList(uid,pageSize,1);
		requestIntegrals(urlStr);
	}
	
		
	
}

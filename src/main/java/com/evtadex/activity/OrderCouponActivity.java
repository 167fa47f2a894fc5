/*
 * Lists the coupons that can be applied to an order, filtered by the order's price and the coach's
 * city. onCreate reads both from the Intent before building the views, then requests page 1 of
 * GetData.getcoupons for the current uid. requestCoupons opens a loading dialog and hands the page
 * index to OrderCouponResponseListener. Errors go to OrderCouponErrorListener, and pulls go to
 * OrderCouponRefreshListener.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CouponAdapter;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * 选择可用优惠券
 */
public class OrderCouponActivity extends Activity implements View.OnClickListener{
	
	PullToRefreshListView refreshList;
	private ListView listView;
	ProgressDialog loadingDialog;
	List couponList;
	CouponAdapter adapter;
	double orderPrice;//订单价钱
	String coachCity;//教练所在城市
	int pageSize=10;
	
	private void initViews(){
		((TextView)findViewById(R.id.title)).setText(R.string.mycoupon);
		TextView backBtn=(TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		refreshList = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// PULL_FROM_START allows only a pull-down refresh, with no pull-up to load more.
		refreshList.setMode(Mode.PULL_FROM_START);
		refreshList.setOnRefreshListener(new OrderCouponRefreshListener(this));
		listView = refreshList.getRefreshableView();
		adapter=new CouponAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrderCouponItemClickListener(this));
	}
	
	final void requestCoupons(String url,final int pageIndex){
		// Each call opens a new dialog and overwrites the reference, so the listeners can reach
		// only the latest one.
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		SingleRequestQueue.getRequestQueue(OrderCouponActivity.this).add(new StringRequest(Request.Method.GET,url,new OrderCouponResponseListener(this,pageIndex),new OrderCouponErrorListener(this),true));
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
		// Missing extras give a price of 0 and a null city, and both are passed to getcoupons as
		// they are.
		orderPrice=getIntent().getDoubleExtra("orderprices",0);
		coachCity=getIntent().getStringExtra("coachCity");
		setContentView(R.layout.coupon_list);
		initViews();
		int uid=App.getInstance().getLoginBean().uid;
		String urlStr=GetData.getcoupons(uid,coachCity,orderPrice);
		requestCoupons(urlStr,1);
	}
	
		
	
}

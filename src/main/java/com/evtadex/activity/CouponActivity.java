/*
 * Lists the logged-in user's coupons in a pull-to-refresh list. onCreate sets the layout, wires
 * the list, adapter and listeners in initViews, shows a progress dialog, and asks for the first
 * page of pageSize entries through loadCoupons. The refresh, item-click, response and error
 * listeners each get this activity, which is how they reach its shared fields.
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
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CouponAdapter2;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class CouponActivity extends Activity implements View.OnClickListener {

	PullToRefreshListView refreshList;
	private ListView listView;
	CouponAdapter2 adapter;
	List coupons;
	/**
	 * Kept as a field rather than a local, so it stays reachable after onCreate returns.
	 */
	ProgressDialog progressDialog;
	int pageSize = 10;
	Boolean isLoading = false;

	private void initViews() {
		((TextView) this.findViewById(R.id.title)).setText(R.string.mycoupon);
		TextView backView = (TextView) this.findViewById(R.id.back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		refreshList = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);
		// BOTH allows pulling from the top and from the bottom of the list.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new CouponRefreshListener(
				CouponActivity.this));
		listView = refreshList.getRefreshableView();
		adapter = new CouponAdapter2(CouponActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CouponItemClickListener(
				CouponActivity.this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}

	final void loadCoupons(String url) {
		StringRequest dataRequest = new StringRequest(Method.GET, url,
				new CouponResponseListener(CouponActivity.this),
				new CouponErrorListener(CouponActivity.this), true);
		RequestQueue mQueue = SingleRequestQueue
				.getRequestQueue(CouponActivity.this);
		mQueue.add(dataRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.coupon_list);
		initViews();
		progressDialog = ProgressDialog.show(this, null,
				this.getResources().getString(R.string.loading));
		// The first request asks for page 1 with pageSize 10.
		loadCoupons(GetData.getUserCouponsList(App.getInstance()
				.getLoginBean().uid, 0, 0, pageSize, 1));
	}

}

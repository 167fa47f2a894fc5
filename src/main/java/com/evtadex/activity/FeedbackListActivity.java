/*
 * Shows the logged-in user's feedback entries in a list that loads more when pulled from the end,
 * and links to a screen for sending new feedback. onCreate builds the views first, then shows a
 * progress dialog and requests page 1 of pageSize entries through loadFeedbacks. The success,
 * error and refresh listeners are each given this activity, through which they reach the adapter,
 * list and dialog fields.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.FeedbackAdapter;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class FeedbackListActivity extends Activity implements View.OnClickListener {

	ProgressDialog progressDialog;
	PullToRefreshListView refreshList;
	private ListView listView;
	FeedbackAdapter adapter;
	List feedbacks;
	int pageSize = 10;

	/**
	 * Queued on the app-wide Volley queue; the result arrives only through the two listeners.
	 */
	final void loadFeedbacks(String url) {
		StringRequest dataRequest = new StringRequest(Method.GET, url,
				new FeedbackListSuccessListener(FeedbackListActivity.this),
				new FeedbackListErrorListener(FeedbackListActivity.this), true);

		RequestQueue mQueue = SingleRequestQueue
				.getRequestQueue(FeedbackListActivity.this);
		mQueue.add(dataRequest);
	}

	private void initViews() {
		this.findViewById(R.id.back).setOnClickListener(this);
		this.findViewById(R.id.back).setVisibility(View.VISIBLE);
		this.findViewById(R.id.into_feekback).setOnClickListener(this);
		((TextView) this.findViewById(R.id.title)).setText("意见反馈查询");
		refreshList = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);
		// Only pulling from the end is enabled, so there is no pull-down refresh of the top of the
		// list.
		refreshList.setMode(Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new FeedbackListRefreshListener(
				FeedbackListActivity.this));
		listView = refreshList.getRefreshableView();
		adapter = new FeedbackAdapter(FeedbackListActivity.this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.into_feekback:
			// Opened with startActivity, not for a result, so coming back does not reload this
			// list by itself.
			Intent intent = new Intent();
			intent.setClass(FeedbackListActivity.this, FeedbackActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feekback_list);
		initViews();
		progressDialog = ProgressDialog.show(
				FeedbackListActivity.this,
				null,
				FeedbackListActivity.this.getResources().getString(
						R.string.loading));
		// Requests page 1 with pageSize 10 for the current login's uid.
		loadFeedbacks(GetDat.FeedBackList(App.getInstance().getLoginBean().uid,
				pageSize, 1));
	}

}

/*
 * Activity that lists the user's articles in a swipeable list with a loading footer. onCreate
 * stores the screen width in a static field before building the views, because the swipe offset is
 * computed from it. initViews then shows a progress dialog and requests page 1 with pageSize 10
 * for the logged-in uid. loadList and loadPage are package-visible request helpers used with
 * separate listener classes; loadPage also hands a list position to its response listener.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.ArticleListAdapter2;
import com.quarivia.swipeview.SwipeListView;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

public class ArticleListsFragment extends Activity implements View.OnClickListener {
	SwipeListView swipeListView;
	ArticleListAdapter2 articleAdapter;
	LinearLayout footerView;
	private LinearLayout loadingView;
	private LinearLayout errorView;
	/**
	 * Items per page; the first request asks for page 1 with this size.
	 */
	int pageSize = 10;
	boolean isFirstPage = true;
	boolean isRefreshing = false;
	/**
	 * Static, so every instance shares it; configureSwipe reads it, so onCreate must set it before
	 * initViews runs.
	 */
	public static int screenWidth;
	ProgressDialog progressDialog;
	List articleList;

	private int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	final void loadList(String url) {
		StringRequest strReq = new StringRequest(Request.Method.GET, url,
				new ArticleListsResponseListener(this),
				new ArticleListsLoadErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
	}

	/**
	 * delPosition is passed to ArticleListsDeleteResponseListener, so the response can be matched
	 * to that row.
	 */
	final void loadPage(String url, final int delPosition) {

		StringRequest strReq = new StringRequest(Request.Method.GET, url,
				new ArticleListsDeleteResponseListener(this, delPosition),
				new ArticleListsDeleteErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.cherry_site_news);
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);

		swipeListView = (SwipeListView) findViewById(R.id.swipeView);
		articleAdapter = new ArticleListAdapter2(this, swipeListView);
		swipeListView.setSwipeListViewListener(new ArticleListsSwipeListener(this));

		isFirstPage = true;
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.list_load_item, null);
		loadingView = (LinearLayout) footerView.findViewById(R.id.loading);
		errorView = (LinearLayout) footerView.findViewById(R.id.error);
		// The footer is added only when the list has none, which keeps it from being added twice;
		// it is attached before setAdapter.
		if (swipeListView.getFooterViewsCount() <= 0) {
			swipeListView.addFooterView(footerView);
		}
		swipeListView.setAdapter(articleAdapter);
		// A tap on the footer's error view goes to ArticleListsRefreshClickListener.
		errorView.setOnClickListener(new ArticleListsRefreshClickListener(this));
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		loadList(GetDat.getArticleList(App.getInstance().getLoginBean().uid,
				pageSize, 1));
		swipeListView.setOnScrollListener(new ArticleListsScrollListener(this));
		configureSwipe();

	}

	/**
	 * configure swipe behaviour of the list
	 */
	private void configureSwipe() {

		swipeListView.setSwipeMode(3);
		// The left offset is two thirds of the width: a width of 1080 pixels gives 720.
		swipeListView.setOffsetLeft(screenWidth * 2 / 3); // the value of left
															// offset: in pixels
		swipeListView.setAnimationTime(0L); // animation time
		swipeListView.setSwipeOpenOnLongPress(false); // enable or disable
														// SwipeOpenOnLongPress
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_message_list);
		screenWidth = getScreenWidth();
		initViews();
	}
}

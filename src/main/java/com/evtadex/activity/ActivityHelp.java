/*
 * Shows help articles in a list that loads more when the user pulls up at its end. onCreate shows
 * a progress dialog and requests page 1, with pageSize items, through GetDat.articleList(2,
 * pageSize, 1). Later loads are triggered by ArticleListPullListener. Replies go to
 * ArticleListResponseListener or ArticleListErrorListener, which get this activity and can reach
 * its package-visible fields.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.OldArticleAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * Help articles screen.
 * Displays a pull-to-refresh list of help articles fetched from the server.
 */
public class ActivityHelp extends Activity implements OnClickListener {
	
	PullToRefreshListView helpList;
	private ListView listView;
	ProgressDialog progressDialog;
	
	List helpItems;
	OldArticleAdapter helpAdapter;
	int pageSize = 10;
	
	private void initViews(){
		
		((TextView) findViewById(R.id.title)).setText(R.string.cherry_help);
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		
		helpList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// PULL_FROM_END allows only pulling up at the bottom, so there is no pull-down refresh.
		helpList.setMode(Mode.PULL_FROM_END);
		helpList.setOnRefreshListener(new ArticleListPullListener(this));
		listView = helpList.getRefreshableView();
		helpAdapter = new OldArticleAdapter(this);
		listView.setAdapter(helpAdapter);
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
	}
	
	/**
	 * Queues a GET on the shared Volley queue for the given article list URL.
	 */
	final void loadArticles(String url) {
		StringRequest request = new StringRequest(Method.GET,
				url,
				new ArticleListResponseListener(this),
				new ArticleListErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_help);
		
		initViews();
				
		// The dialog goes up before the request is queued, so it covers the whole wait for the
		// first page.
		progressDialog  = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		loadArticles(GetDat.articleList(2, pageSize, 1));
	}
}

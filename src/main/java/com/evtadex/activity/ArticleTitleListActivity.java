/*
 * Lists the articles of one category in a pull-to-refresh list. onCreate reads "category" (-1 when
 * absent) and "title" from the intent before initViews runs, because initViews puts the title into
 * the header. initViews opens a loading dialog at once, and the first request goes out only for a
 * real category. loadArticles is package-visible and final, and the refresh, response, error and
 * item-click listeners are all built with this activity, which is how they reach its fields.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.ArticleListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

public class ArticleTitleListActivity extends Activity implements
		OnClickListener {

	PullToRefreshListView refreshListView=null;
	private ListView listView=null;
	ProgressDialog loadingDialog = null;
	private TextView titleView=null ;
	private TextView backView = null ;
	ArticleListAdapter adapter=null;
	private String title;
	List articles=null;
	int category;

	private void initViews() {
		// The dialog opens as the views are built, before any request is sent.
		loadingDialog = ProgressDialog.show(ArticleTitleListActivity.this,
				null, getResources().getString(R.string.loading));
		
		backView=(TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		
		 refreshListView = (PullToRefreshListView) findViewById(R.id.pl_articletitle);
		 refreshListView.setOnRefreshListener(new ArticleRefreshListener(this));
		 // With PULL_FROM_START only a pull down from the top of the list fires the refresh
		 // listener; pulling up at the end does nothing.
		 refreshListView.setMode(Mode.PULL_FROM_START);
		 
		 // The library wraps a plain ListView, and the adapter and click listener are set on that
		 // inner view, not on the wrapper.
		 listView = refreshListView.getRefreshableView();
		 adapter = new ArticleListAdapter(this);
		 listView.setAdapter(adapter);
		 listView.setOnItemClickListener(new ArticleTitleItemClickListener(this));
		 
		
	}
	
	final void loadArticles(String url) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Method.GET, url,new ArticleTitleListResponseListener(this), new ArticleTitleListErrorListener(this), true);
		requestQueue.add(stringRequest);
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
	
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_articletitle);
		// -1 is the default returned when the intent carries no "category" extra, and the check
		// below uses it as "no category".
		category = getIntent().getIntExtra("category", -1);
		title = getIntent().getStringExtra("title");
		initViews();
		// With -1 no request is sent, so the list keeps the empty adapter created in initViews.
		if (category!=-1) {
			loadArticles(GetData.getArticle(category, null));
		}
	}

}

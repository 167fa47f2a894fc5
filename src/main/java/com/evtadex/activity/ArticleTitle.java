/*
 * Shows the titles of one article class in a list and opens the detail screen for a tapped title.
 * The intent supplies the header text ("title") and the class id ("classid", -1 when absent).
 * onResume requests the list through the shared Volley queue every time the screen comes to the
 * front, passing the class id followed by 10 and 1, and the response and error listeners built
 * with this activity handle the reply. A tap reads its bean from articleAdapter, so the adapter
 * must be in place before items can be tapped.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.ArticleClassAdapter;
import com.obsatec.bean.ArticleTitleBean;
import com.star.edriver.R;

import java.util.List;

public class ArticleTitle extends Activity implements OnClickListener,OnItemClickListener{

	private TextView backView,titleView;
	ListView listView;
	ArticleClassAdapter articleAdapter;
	List articles;
	
	private void initViews() {
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		// A missing "title" extra gives null, which a TextView shows as empty text.
		titleView.setText(getIntent().getStringExtra("title"));
		listView = (ListView) findViewById(R.id.article_list);
		listView.setOnItemClickListener(this);
	}
	
	private void loadArticles(String url){
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new ArticleTitleResponseListener(this),
				new ArticleTitleErrorListener(this), true);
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
		setContentView(R.layout.article_class_list);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes straight into the adapter's data, since this list has no header or
		// footer rows.
		ArticleTitleBean bean = articleAdapter.getArticle(position);
		// The detail screen finds the article by its class (read as "category") and its name, which
		// also becomes the next screen's title.
		startActivity(new Intent(this,ArticleDetailActivity.class).putExtra("category", getIntent().getIntExtra("classid", -1)).putExtra("title", bean.name));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs on each resume and not only in onCreate, returning from the detail
		// screen sends the request again.
		loadArticles(GetDat.articleList(getIntent().getIntExtra("classid", -1), 10, 1));
	}
}

/*
 * Lists article categories and opens the chosen one. onCreate inflates the layout and wires the
 * back button, the title (from the "article" intent extra) and the list's item clicks. Each
 * onResume sends a GET for GetDat.articleClass(0, 0, 16) through the shared request queue, and the
 * response and error go to listener objects that receive this activity. Tapping a row takes the
 * ActicleBean at that position from articleAdapter and starts ArticleTitle with its classid and
 * name as the "classid" and "title" extras.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.ArticleAdapter;
import com.obsatec.bean.ActicleBean;
import com.star.edriver.R;

import java.util.List;

public class ActivityActicleClass  extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private TextView backView;
	private TextView titleView;
	
	ListView articleList;
	
	List articles;
	
	ArticleAdapter articleAdapter;

	private void initViews(){
		
		
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(getIntent().getStringExtra("article"));
		
		
		articleList = (ListView) findViewById(R.id.article_list);
		articleList.setOnItemClickListener(this);
		
	}
	
	private void loadArticles(String url){
		Request<String> request = new StringRequest(Method.GET, 
				url, 
				new ArticleListListener(this),
				new ArticleClassErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_class_list);
		initViews();
	}


	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		
		ActicleBean article = articleAdapter.getArticle(position);
		Intent intent = new Intent(ActivityActicleClass.this,ArticleTitle.class);
		intent.putExtra("classid", article.classid);
		intent.putExtra("title", article.name);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on creation, so coming back from ArticleTitle requests
		// the category list again.
		loadArticles(GetDat.articleClass(0, 0, 16));
	}
	

}

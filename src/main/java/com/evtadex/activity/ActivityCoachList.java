/*
 * Lists coaches in a pull-to-refresh list and reloads them from the server when a sort tab is
 * picked, when an advanced search returns, or on resume once a city is known. Every load goes
 * through requestCoaches, which queues a GET on the shared Volley queue and gives the reply to
 * CoachListResponseListener along with a page index. The fields sort and startPage record which
 * kind of query built the current list. Tapping a row opens the coach detail screen, or the login
 * screen when no user is logged in.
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
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CoachListAdapter;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.SeachBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * Coach selection screen.
 * Shows a pull-to-refresh list of coaches filtered and sorted
 * by price range, distance, rating, and other criteria.
 */
public class ActivityCoachList extends Activity implements OnClickListener, OnItemClickListener,OnCheckedChangeListener  {
	
	PullToRefreshListView refreshList;
	private  ListView listView;
	CoachListAdapter coachAdapter;
	/**
	 * onResume issues its first load only while this is null, so coming back to the screen does
	 * not refetch once it has been set.
	 */
	List coachList;
	/**
	 * Number of coaches asked for per request.
	 */
	int pageSize =10;
	int pageIndex = 1;
	/**
	 * Sort code sent with the list query: 0 for the default tab, 3 for price, 1 for rating.
	 * onResume reuses it, so a reload keeps the chosen order.
	 */
	int sort = 0;
	/**
	 * Set to 1 after a plain list query and to 2 after an advanced search result.
	 */
	int startPage = 1;
	/**
	 * Read from the "lessionid" extra in onCreate, defaulting to 0, and sent to the server as a
	 * string.
	 */
	int lessonId;
	
	
	/**
	 * Criteria from the last advanced search, kept after onActivityResult has used them.
	 */
	SeachBean searchBean ;
	private RadioGroup coachGroup;
	/**
	 * These defaults are overwritten in onCreate by the "min" and "max" extras, which are null
	 * when the caller did not supply them.
	 */
	String minPrice= "0";
	String maxPrice  = "0";
	
	private TextView titleView;
	private TextView backView;

	private TraincourseBean  trainCourse;
	private final int lessonLimit = 1000000;
	
	
	/**
	 * Stays empty until onResume finds a saved or located city.
	 */
	String  cityName = "";
	private void initViews() {
		
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH lets the user pull down at the top and pull up at the end of the list.
		refreshList.setMode(Mode.BOTH);
		
		refreshList.setOnRefreshListener(new CoachListPullListener(this));
		listView = refreshList.getRefreshableView();	
		coachAdapter = new CoachListAdapter(this);
		listView.setAdapter(coachAdapter);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("教练列表");
		
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		
		refreshList.setOnRefreshListener(new CoachListPullListener(this));
		
		listView.setOnItemClickListener(this);
		
		coachGroup = (RadioGroup) findViewById(R.id.coach_group);
		coachGroup.setOnCheckedChangeListener(this);
		// Location results are routed to CoachListCityListener, which is how a location started in
		// onResume reaches this screen.
		App.getInstance().setLocationCallback(new CoachListCityListener(this));
	}
	
	/**
	 * Every call in this class passes index 1, so each request asks for the first page.
	 */
	final void requestCoaches(String url,int index){
		StringRequest request = new StringRequest(Method.GET,
				url,
				new CoachListResponseListener(this, index),
				new CoachListErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_list_activity);
		minPrice = getIntent().getStringExtra("min");
		maxPrice = getIntent().getStringExtra("max");
		
		lessonId = getIntent().getIntExtra("lessionid", 0);
		// Optional; onItemClick forwards it only when present.
		trainCourse = (TraincourseBean) getIntent().getSerializableExtra("trainBean");
		initViews();
	}
	
	/**
	 * 处理选择教练的逻辑
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id){
		if (App.getInstance().getLoginBean() == null) {
			startActivity(new Intent(this, LogionActivity.class));
		} else {
			// The refreshable ListView counts the pull-to-refresh header as position 0, so list
			// position 1 maps to adapter item 0.
			CoachBean coach = coachAdapter.getCoach(position - 1);
			Intent intent = new Intent(this, CoachDetail.class);
			intent.putExtra("bean", coach);
			
			if(trainCourse != null){
				intent.putExtra("trainBean", trainCourse);
			}
			startActivity(intent);
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup arg0 , int id) {
		// Each sort tab sets sort, resets startPage to 1 and requests page 1 again with the same
		// price, city and lesson filters.
		switch (id) {
		case R.id.default_c:
			sort = 0;
			startPage = 1;
			requestCoaches(GetData.getCoachList(pageSize,1,lessonLimit,App.getInstance().longitude,App.getInstance().latitude,0,"0","0",
					minPrice,maxPrice,cityName,String.valueOf(lessonId)),1);
			break;
		case R.id.price_c:
			sort = 3;
			startPage = 1;
			requestCoaches(GetData.getCoachList(pageSize,1,lessonLimit,App.getInstance().longitude,App.getInstance().latitude,3,"0","0",
					minPrice,maxPrice,cityName,String.valueOf(lessonId)),1);
			break;
		case R.id.appraise_c:
			sort = 1;
			startPage = 1;
			requestCoaches(GetData.getCoachList(pageSize,1,lessonLimit,App.getInstance().longitude,App.getInstance().latitude,1,"0","0",
					minPrice,maxPrice,cityName,String.valueOf(lessonId)),1);
			break;
		// Request code 100 ties the search screen's result to the case in onActivityResult.
		case R.id.advanced_c:
			Intent intent = new Intent(this, AdvancedSearchActivity.class);
			startActivityForResult(intent, 100);
			break;
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// With no returned data nothing was chosen, and the current list stays as it is.
			if (data != null) {
				SeachBean result = (SeachBean) data.getSerializableExtra("result");
				searchBean = result;
				// Marks the list as coming from an advanced search rather than a sort tab.
				startPage = 2;
				requestCoaches(GetData.getCoachSearch(pageSize,1,App.getInstance().longitude,App.getInstance().latitude,result.minprice,result.maxprice,result.distance
						,result.begindate,result.enddate,result.minstars,result.maxstars,result.cartype,
						result.coursename, result.gearbox,cityName),1);
			}
			break;
		}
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
	protected void onResume() {

		// A saved city takes priority over the located one. With a saved city of Beijing and a
		// located city of Shanghai, the query uses Beijing.
		if(App.getInstance().getSavedCity()!=null || App.getInstance().location != null){
			cityName = App.getInstance().getSavedCity()!=null ? App.getInstance().getSavedCity().name : App.getInstance().location.getCity();
			if (coachList == null) {
				requestCoaches(GetData.getCoachList(pageSize,
						1,
						lessonLimit,
						App.getInstance().longitude,
						App.getInstance().latitude,
						sort,
						"0",
						"0",
						minPrice,
						maxPrice,
						cityName,
						String.valueOf(lessonId)),1);
			}
		} else {
			// With no city yet, a location request starts, and its result arrives through the
			// callback registered in initViews.
			App.getInstance().startLocation();
		}
		
		super.onResume();
	}

}

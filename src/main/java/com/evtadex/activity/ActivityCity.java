/*
 * City picker backed by a pull-to-refresh list with an alphabet side bar. Index 0 of cities is
 * reserved for the device's located city, which stays null until a location exists. The ListView
 * shows one extra row in front, which firstItemOffset subtracts on click. Choosing a city saves it
 * and returns it under "cityBean" with RESULT_OK, unless it matches the saved one. Picking an
 * indexed letter starts a CityLetterThread, and run() hides the window overlay 1.5 seconds after
 * the last such pick.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CityAdapter;
import com.obsatec.bean.CityBean;
import com.quarivia.tool.App;
import com.quarivia.view.LetterView;
import com.quarivia.view.StringCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCity extends Activity implements  View.OnClickListener,AdapterView.OnItemClickListener,StringCallback,Runnable{
	
	private TextView titleView;
	private int cityId;
	private String cityName;
	
	PullToRefreshListView refreshList;
	private PullToRefreshListView refreshListCopy;
	List cities;
	CityAdapter cityAdapter;
	ListView listView;

	private LetterView letterView;
	private WindowManager windowManager;
	TextView overlayView;
	HashMap letterIndex;
	
	final int firstItemOffset = 1;
	
	Handler callbackHandler = new CityMessageHandler(this);
	private Handler mainHandler = new Handler();
	
	/**
	 * 获取指定位置处的城市索引字母
	 * @param index index小于0时返回"-1"；index等于0时返回LetterView.letters[0]；index大于0时返回对应城市的索引字母
	 */
	String letterAt(int index){
		if(index < 0){
			return "-1";
		}else if(index == 0){
			return LetterView.letters[0];
		}else{
			// For an index above 0, the city's abc value is mapped to its section letter; the
			// index must lie within cities, or get throws.
			CityBean city = (CityBean)cities.get(index);
			return LetterView.toSectionLetter(city.abc);
		}
	}
	
	private void initViews(){
		
		titleView = (TextView)findViewById(R.id.title);		
		titleView.setText(getString(R.string.city));
		
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		
		
		
		CityBean city = App.getInstance().getSavedCity();
		
		if(city != null){
			cityId = city.cityid;
			cityName = city.name;
		}
		
		// A saved city counts only with a positive id and a name; otherwise the plain title is
		// shown and the back button is hidden.
		if(cityId > 0 && cityName != null){
			titleView.setText(String.format(getString(R.string.city_title), cityName));
			back.setVisibility(View.VISIBLE);
		}else{
			titleView.setText(getString(R.string.city));
			back.setVisibility(View.GONE);
		}
		
		
		//可刷新View,Loading显示在顶部
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshList.setMode(Mode.PULL_FROM_START);
		refreshList.setOnRefreshListener(new CityListRefreshListener(this));
		listView = refreshList.getRefreshableView();
		
		// This looks up the same view id as refreshList, so both fields refer to the same widget.
		refreshListCopy = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListCopy.setMode(Mode.PULL_FROM_START);
		refreshListCopy.setOnRefreshListener(new CityListRefreshListener(this));
		
		listView = refreshListCopy.getRefreshableView();
		cities = new ArrayList();	
		
		CityBean locationCity = null;
		// The located city gets cityid 0 as a marker; onItemClick swaps it for the loaded city
		// with the same name.
		if(App.getInstance().location != null){
			locationCity = new CityBean();
			locationCity.cityid = 0;
			locationCity.name = App.getInstance().location.getCity();
		}
		// This is added even when null, so real cities always start at index 1.
		cities.add(locationCity);
		
		cityAdapter = new CityAdapter(this,cities);
		listView.setAdapter(cityAdapter);
		
		//监听定位
		App.getInstance().setLocationCallback(new CityLocationCallback(this));
		
		//设置listView点击事件监听器
		listView.setOnItemClickListener(this);		
		
		
		
		windowManager = (android.view.WindowManager) getSystemService("window");				
		overlayView = (TextView)LayoutInflater.from(this).inflate(R.layout.overlay,null);		
		overlayView.setVisibility(View.GONE);
		
		// The overlay sits in its own window that takes neither focus nor touches, so it never
		// blocks the list. It must be removed in onDestroy, or the window leaks.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(overlayView, lp);
		
		
		
		
		letterView = (LetterView)findViewById(R.id.letter);
		letterView.setOnLetterChangeListener(this);
		
		
		
	}
	
	private void selectCity(CityBean city){
		// Reselecting the current city neither saves it nor sets a result, so the caller receives
		// the default result code.
		if(cityId != city.cityid){
			App.getInstance().saveCity(city);
			final Intent intent = new Intent(this,CoachOrderActivity.class);
			intent.putExtra("cityBean", city);
			setResult(RESULT_OK, intent);
		}
		finish();
	}
	
	final void loadCities(String url){
		Request<String> request = new StringRequest(Method.GET, 
				url, 
				new CityListListener(this),
				new CityErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onValueSelected(String value) {
		// Letters with no entry in letterIndex are ignored. Removing the pending run before
		// posting makes each new letter restart the 1500 ms hide timer instead of queuing another.
		if(letterIndex != null && letterIndex.get(value) != null){
			new CityLetterThread(this,value).start();
			mainHandler.removeCallbacks(this);
			mainHandler.postDelayed(this, 1500L);
		}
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
		setContentView(R.layout.activity_city);
		initViews();

		refreshList.setRefreshing();
		refreshListCopy.setRefreshing();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		windowManager.removeView(overlayView);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 1 maps to index 0, the location entry; for example, a tap on position 5 selects
		// cities index 4.
		int actualPosition = position - firstItemOffset;
		CityBean item = (CityBean) cityAdapter.getItem(actualPosition);
		// For the location entry, the loaded list is searched by name from index 1. A match with a
		// non-zero id is selected; no match leaves id 0 and shows city_none. A null entry means
		// the location is still pending.
		if(actualPosition == 0){
			if(item != null){
				for(int i=1; i<cityAdapter.getCount(); i++){
					CityBean temp = (CityBean) cityAdapter.getItem(i);
					if(item.name.equals(temp.name)){
						item = temp;
						break;
					}
				}
				if(item.cityid != 0){
					selectCity(item);
				}else{
					App.getInstance().showToast(R.string.city_none);
				}
			}else{
				App.getInstance().showToast(R.string.locating);
			}
		}else{
			selectCity(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Posted by onValueSelected through mainHandler, so it runs on the main thread.
	 */
	@Override
	public void run() {
		overlayView.setVisibility(View.GONE);	
	}
}

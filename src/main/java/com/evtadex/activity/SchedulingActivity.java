/*
 * Lets a coach view and edit schedules for today, tomorrow and the day after, shown one day at a
 * time through a SchedulingAdapter. onCreate requests the logged-in user's schedule. The reply is
 * split into three day lists by date and handed to the adapter under the keys today, tomorrow and
 * theDay. Switching the date tab first posts any edits the adapter holds as pending, then shows
 * the chosen day. The confirm button posts pending edits and finishes once the server accepts
 * them, or finishes at once when nothing is pending; isConfirm tells the shared submit callback
 * which case applies.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.SchedulingAdapter;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.SchedulingBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchedulingActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	
	private TextView backView, titleView, confirmView;
	/**
	 * Set by a confirm click and cleared by each tab switch. submitSchedule's success callback
	 * finishes the activity only while it is true.
	 */
	boolean isConfirm = false;
	private ListView listView;
	private SchedulingAdapter scheduleAdapter;
	private RadioGroup dateGroup;
	
	/**
	 * Day buckets filled by sortByDate. The same list objects are stored in dayLists, so they
	 * persist across calls.
	 */
	private List todayList = new ArrayList(),
			tomorrowList = new ArrayList(),
			theDayList = new ArrayList(),
			allList = new ArrayList();
	
	/**
	 * Maps today, tomorrow and theDay to the bucket lists. These keys must match the group names
	 * passed to updateGroups and showGroup.
	 */
	private HashMap dayLists;
	
	private void initViews(){
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("教练排班");
		dateGroup = (RadioGroup) findViewById(R.id.dates);
		dateGroup.setOnCheckedChangeListener(this);
		listView = (ListView) findViewById(R.id.list_view);
		scheduleAdapter = new SchedulingAdapter(this);
		listView.setAdapter(scheduleAdapter);
		confirmView = (TextView) findViewById(R.id.confirm);
		confirmView.setOnClickListener(this);
	}

	/**
	 * GETs the schedule and, on a verified reply, buckets it with sortByDate. A null reply or
	 * failed verification leaves the view unchanged, and parse exceptions are printed.
	 */
	private void loadSchedule(String url){
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String arg0) {
				if(arg0 != null){
					try {
						MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(arg0, MsgBean.class);
						if(msgBean != null && msgBean.verification){
							List scheduleBeans = FastJsonUtils.getBeanList(msgBean.data, SchedulingBean.class);
							sortByDate(scheduleBeans);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		},new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// Errors are never shown to the user here. Only errors that are not a timeout, a
				// server or auth error, or a network error are logged.
				if (!(arg0 instanceof TimeoutError)
						&& !App.getInstance().isServerOrAuthError(arg0)
						&& !App.getInstance().isNetworkError(arg0)) {
					App.getInstance().logger.log(arg0);
				}
			}
		}, true);
		requestQueue.add(stringRequest);
	}
	
	/**
	 * POSTs a schedule change with body sent through getBody. On a verified reply, the activity
	 * finishes only if isConfirm is set.
	 */
	private void submitSchedule(String url, final String body){
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String arg0) {
				if(arg0 != null){
					try {
						MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(arg0, MsgBean.class);
						if(msgBean != null && msgBean.verification){
							if(isConfirm){
								finish();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		},new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				if (!(arg0 instanceof TimeoutError)
						&& !App.getInstance().isServerOrAuthError(arg0)
						&& !App.getInstance().isNetworkError(arg0)) {
					App.getInstance().logger.log(arg0);
				}
			}
		}, true, body){
			//post body
			@Override
			public byte[] getBody() {

				// A null or empty body returns null, so no body bytes are sent. Otherwise the text
				// is encoded as UTF-8.
				if (body == null || body.equals(""))
					return null;
				try {
					System.out.println("body:" + body);
					return body.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		System.out.println(stringRequest.getUrl());
		requestQueue.add(stringRequest);
	}
	
	/**
	 * Each bean goes to at most one bucket, matched by its dates string against DateUtils' today,
	 * next day and day after tomorrow; beans with other dates are dropped. The adapter then shows
	 * the today group and the list view is resized to fit its rows.
	 */
	void sortByDate(List days){
		dayLists = new HashMap();
		for (int i = 0; i < days.size(); i++) {
			SchedulingBean schedulingBean = (SchedulingBean) days.get(i);
			if(schedulingBean.dates.equals(DateUtils.getInstance().getToday())){
				todayList.add(schedulingBean);
			}else if(schedulingBean.dates.equals(DateUtils.getInstance().getNextDay())){
				tomorrowList.add(schedulingBean);
			}else if(schedulingBean.dates.equals(DateUtils.getInstance().getDayAfterTomorrow())){
				theDayList.add(schedulingBean);
			}
		}
		dayLists.put("today", todayList);
		dayLists.put("tomorrow", tomorrowList);
		dayLists.put("theDay", theDayList);
		scheduleAdapter.updateGroups(dayLists, "today");
		fixListViewHeight(listView);
	}
	
    /**
     * Sums each row's measured height, adds one divider between each pair of rows, and sets the
     * total as the list's layout height. For example, 3 rows of 40 px with 2 px dividers give 120
     * + 4 = 124.
     */
    public void fixListViewHeight(ListView listView) { 
        // 如果没有设置数据适配器，则ListView没有子项，返回。 
        ListAdapter listAdapter = listView.getAdapter(); 
        if (listAdapter == null) { 
            return; 
        } 
        
        int totalHeight = 0; 
        int i = 0;
        for (; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目 
            View listItem = listAdapter.getView(i, null, listView); 
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View的宽高 
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度 
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams(); 
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); 
        
        listView.setLayoutParams(params); 
    } 

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tady:
			//显示第一天数据
			isConfirm = false;
			// Pending edits are submitted before the group changes, so they are sent to the
			// server. isConfirm is cleared first so that a successful save does not close the
			// screen.
			List updateSchedules = scheduleAdapter.getPendingSchedules();
			if(updateSchedules.size() > 0){
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < updateSchedules.size(); i++) {
					jsonArray.add(updateSchedules.get(i));
				}
				System.out.println(jsonArray.toString());
				// setScheduling's result is used as the request URL at index 0 and the POST body
				// at index 1.
				String[] scheduleParams = GetData.setScheduling(jsonArray.toString());
				submitSchedule(scheduleParams[0], scheduleParams[1]);
			}
			scheduleAdapter.showGroup("today");
			break;
		case R.id.tomorrow:
			//显示第二天
			isConfirm = false;
			List tomorrowUpdateSchedules = scheduleAdapter.getPendingSchedules();
			if(tomorrowUpdateSchedules.size() > 0){
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < tomorrowUpdateSchedules.size(); i++) {
					jsonArray.add(tomorrowUpdateSchedules.get(i));
				}
				System.out.println(jsonArray.toString());
				String[] scheduleParams = GetData.setScheduling(jsonArray.toString());
				submitSchedule(scheduleParams[0], scheduleParams[1]);
			}
			scheduleAdapter.showGroup("tomorrow");
			break;
		case R.id.bermorgen:
			//显示第三天
			isConfirm = false;
			List dayAfterTomorrowUpdateSchedules = scheduleAdapter.getPendingSchedules();
			if(dayAfterTomorrowUpdateSchedules.size() > 0){
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < dayAfterTomorrowUpdateSchedules.size(); i++) {
					jsonArray.add(dayAfterTomorrowUpdateSchedules.get(i));
				}
				System.out.println(jsonArray.toString());
				String[] scheduleParams = GetData.setScheduling(jsonArray.toString());
				submitSchedule(scheduleParams[0], scheduleParams[1]);
			}
			scheduleAdapter.showGroup("theDay");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.confirm:
			// Set before submitting so the success callback finishes the activity. With nothing
			// pending there is no request, and the activity finishes right away.
			isConfirm = true;
			//提交排班表
			List confirmSchedules = scheduleAdapter.getPendingSchedules();
			if(confirmSchedules.size() > 0){
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < confirmSchedules.size(); i++) {
					jsonArray.add(confirmSchedules.get(i));
				}
				String[] scheduleParams = GetData.setScheduling(jsonArray.toString());
				submitSchedule(scheduleParams[0], scheduleParams[1]);
			}else{
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.scheduling);
		//请求服务器数据
		String url = GetData.getschedule(App.getInstance().getLoginBean().uid);
		// Requires a logged-in user. The request is queued before initViews, but Volley delivers
		// replies on the main thread, which cannot happen until onCreate returns. So
		// scheduleAdapter and listView exist by the time sortByDate uses them.
		loadSchedule(url);
		initViews();
	}
	
}

/*
 * Lists the logged-in user's account transaction records in a pull-to-refresh list. A progress
 * dialog shows while the first load runs. Pulling down reloads 15 records; pulling up reloads from
 * page 1 with 15 more records each time rather than fetching a next page. Each verified reply's
 * records go to the adapter, and both callbacks end the refresh and dismiss the dialog.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.UserRecordAdapter;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserRecordBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.star.edriver.R;

import java.util.List;

/**
 * 查看账户交易记录
 *
 */
public class UserRecordActivity extends Activity implements View.OnClickListener {

	PullToRefreshListView refreshListView;
	/**
	 * Number of records requested, always from page 1. It starts at 15 and grows by 15 per
	 * pull-up, so two pull-ups request 45.
	 */
	int pageSize = 15;
	
	private ListView listView;
	
	List recordList;
	UserRecordAdapter recordAdapter;
	
	private void initViews(){
		((TextView)findViewById(R.id.title)).setText(R.string.accountrecord);
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH enables pulling from the top and from the bottom. onRefresh tells the two apart
		// with isHeaderShown.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				if(refreshView.isHeaderShown()){
					// A pull-down resets the size, so only the first 15 records are requested
					// again.
					pageSize = 15;
					String url = GetDat.UserRecordList(App.getInstance().getLoginBean().uid, pageSize, 1);
					loadRecords(url);
				}else{
					pageSize += 15;
					String url = GetDat.UserRecordList(App.getInstance().getLoginBean().uid, pageSize, 1);
					loadRecords(url);
				}
			}
		});
		
		listView = (ListView) refreshListView.getRefreshableView();
		recordAdapter = new UserRecordAdapter(this);
		listView.setAdapter(recordAdapter);
		
		// The item click listener has an empty body, so tapping a row does nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
			}
		});
	}
	
	/**
	 * Shown in onCreate before the first load. Every reply calls dismiss on it, so it must be
	 * assigned before any response arrives.
	 */
	ProgressDialog loadingDialog;
	
	final void loadRecords(String url){
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The refresh animation stops and the dialog is dismissed before parsing, so both
				// end even if parsing throws.
				refreshListView.onRefreshComplete();
				loadingDialog.dismiss();
				try {
					MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
					if(msgBean != null && msgBean.verification){
						if(msgBean.data != null){
							recordList = FastJsonUtils.getBeanList(msgBean.data, UserRecordBean.class);
							// recordList holds the records parsed from the latest reply, which are
							// handed to the adapter.
							recordAdapter.addRecords(recordList, 1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				refreshListView.onRefreshComplete();
				loadingDialog.dismiss();
				// The timeout toast is separate from the chain below, so a timeout also reaches
				// one of the three later branches.
				if(arg0 instanceof TimeoutError){
					App.getInstance().showToast(R.string.linkTimeOut);
				}
				if (App.getInstance().isServerOrAuthError(arg0)) {
					App.getInstance().showToast(R.string.linkServerDown);
				}else if(App.getInstance().isNetworkError(arg0)){
					App.getInstance().showToast(R.string.linkNoNetWork);
				}else{
					App.getInstance().logger.log(arg0);
				}
			}
		}, true));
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
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.coupon_list);
		initViews();
		// The dialog is created after initViews but before loadRecords, so both callbacks find it
		// set.
		loadingDialog = ProgressDialog.show(this, null,
				getResources().getString(R.string.loading));
		String url = GetDat.UserRecordList(App.getInstance().getLoginBean().uid, pageSize, 1);
		loadRecords(url);
	}
	
}

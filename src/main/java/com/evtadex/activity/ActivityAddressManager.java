/*
 * Shows the logged-in user's service addresses in a swipe-menu list and lets the user add or
 * delete entries. initViews attaches a ServiceAddressAdapter, a menu creator and item and menu
 * click listeners, each given this activity. Every onResume requests the list for the current
 * login uid, so returning from ActivityAddAddress (started with request code 100) reloads it.
 * deleteAddress posts a delete request, and handleError maps a Volley failure to a toast or a log
 * entry.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obsatec.adapter.ServiceAddressAdapter;
import com.obsatec.bean.AddressBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

/**
 * 地址管理页
 */
public class ActivityAddressManager extends Activity implements View.OnClickListener{
	
	private SwipeMenuListView addressList;
	
	ServiceAddressAdapter addressAdapter;
	
	List addresses;
	
	int pendingPosition;
	
	/**
	 * Converts density-independent pixels to pixels for the current display. With density 1.5,
	 * dpToPx(15) computes 22.5 and the int cast truncates it to 22.
	 */
	int dpToPx(int dp){
    	DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		return px;
    }
	
	/**
	 * Copies the fifteen listed fields one by one from the service-address bean into a new
	 * AddressBean; any field not listed keeps AddressBean's default.
	 */
	AddressBean toAddressBean(ServiceAddressBean saddress){
		AddressBean address = new AddressBean();
		address.aid = saddress.aid;
		address.uid = saddress.uid;
		address.provinceid = saddress.provinceid;
		address.cityid = saddress.cityid;
		address.countyid = saddress.countyid;
		address.storeid = saddress.storeid;
		address.realname = saddress.realname;
		address.idcard = saddress.idcard;
		address.province = saddress.province;
		address.city = saddress.city;
		address.county = saddress.county;
		address.address = saddress.address;
		address.phone = saddress.phone;
		address.mobilephone = saddress.mobilephone;
		address.store = saddress.store;
		
		return address;
	}

	private void initViews(){
		
		((TextView)findViewById(R.id.title)).setText(R.string.vip_item05);
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		findViewById(R.id.add).setOnClickListener(this);
		
		addressList = (SwipeMenuListView) findViewById(R.id.list);
		addressAdapter = new ServiceAddressAdapter(this);
		addressList.setAdapter(addressAdapter);
		addressList.setMenuCreator(createMenuCreator());
		addressList.setOnItemClickListener(new AddressItemClickListener(this));
		addressList.setOnMenuItemClickListener(new AddressSwipeMenuItemListener(this));
		
	}
	
	/**
	 * The checks run in order and the first match decides. A TimeoutError always shows
	 * linkTimeOut; the server-or-auth check comes next, then the network check. An error that
	 * matches none of them is only logged, with no toast.
	 */
	void handleError(VolleyError error){
		if(error instanceof TimeoutError){
			App.getInstance().showToast(R.string.linkTimeOut);
		}else if(App.getInstance().isServerOrAuthError(error)){
			App.getInstance().showToast(R.string.linkServerDown);		
		}else if(App.getInstance().isNetworkError(error)){
			App.getInstance().showToast(R.string.linkNoNetWork);
		}else if(App.getInstance().isServerOrAuthError(error)){
			App.getInstance().showToastText(App.getInstance().getErrorMessage(error));
		}else{
			App.getInstance().logger.logError(error);
		}
	}
	
	private void loadAddresses(String url){
		Request<String> request = new StringRequest(Method.GET, 
				url, 
				new AddressListResponseListener(this),
				new AddressLoadErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	private SwipeMenuCreator createMenuCreator(){
		return new AddressSwipeMenuCreator(this);
	}
	
	final void deleteAddress(String url){
		// Deletion uses POST, unlike the GET used to load the list; its result goes to
		// AddressDeleteResponseListener.
		Request<String> request = new StringRequest(Method.POST, 
				url, 
				new AddressDeleteResponseListener(this),
				new AddressManagerErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add:
			startActivityForResult(new Intent(this,ActivityAddAddress.class), 100);
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_manager);
		initViews();

	}

	@Override
	protected void onResume() {
		// This request is issued before super.onResume. getLoginBean() must return a logged-in
		// user here, or reading uid fails.
		loadAddresses(GetDat.serviceaddress(App.getInstance().getLoginBean().uid));
		super.onResume();
	}
	

}

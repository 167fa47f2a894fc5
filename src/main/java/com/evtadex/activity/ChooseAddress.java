/*
 * Lists the logged-in user's service addresses in a swipe-menu list, with an add button that opens
 * ActivityAddAddress and a back button. onResume reloads on every return, so an address saved on
 * the add screen shows up when the user comes back. The item-click, response and error listeners
 * are constructed with this activity. handleError and toAddressBean are package-visible and are
 * not called within this class.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obsatec.adapter.ServiceAddressAdapter;
import com.obsatec.bean.AddressBean;
import com.obsatec.bean.ServiceAddressBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

public class ChooseAddress extends Activity implements OnClickListener {

	List addresses;
	private SwipeMenuListView addressListView;
	ServiceAddressAdapter adapter;

	/**
	 * Copies each field by hand into a new AddressBean, so a field added to either bean is not
	 * carried over unless it is listed here. A null address throws a NullPointerException.
	 */
	AddressBean toAddressBean(ServiceAddressBean address) {
		AddressBean addressBean = new AddressBean();
		addressBean.aid = address.aid;
		addressBean.uid = address.uid;
		addressBean.provinceid = address.provinceid;
		addressBean.cityid = address.cityid;
		addressBean.countyid = address.countyid;
		addressBean.storeid = address.storeid;
		addressBean.realname = address.realname;
		addressBean.idcard = address.idcard;
		addressBean.province = address.province;
		addressBean.city = address.city;
		addressBean.county = address.county;
		addressBean.address = address.address;
		addressBean.phone = address.phone;
		addressBean.mobilephone = address.mobilephone;
		addressBean.store = address.store;
		return addressBean;
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.choose_address);
		TextView backBtn = (TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		findViewById(R.id.add).setOnClickListener(this);
		addressListView = (SwipeMenuListView) findViewById(R.id.list);
		adapter = new ServiceAddressAdapter(this);
		addressListView.setAdapter(adapter);
		addressListView
				.setOnItemClickListener(new ChooseAddressItemClickListener(this));
	}

	/**
	 * The checks run in order and the first match wins. A timeout shows linkTimeOut, a server or
	 * auth error shows linkServerDown, a network error shows linkNoNetWork, and an error that none
	 * of the checks match is only logged.
	 */
	void handleError(VolleyError error) {
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}
	}

	private void loadAddresses(String url) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new ChooseAddressResponseListener(this),
				new ChooseAddressErrorListener(this), true);
		requestQueue.add(stringRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add:
			startActivity(new Intent(this, ActivityAddAddress.class));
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
		super.onResume();
		// The uid is passed as is; GetDat.serviceaddress builds the request URL from it.
		loadAddresses(GetDat.serviceaddress(App.getInstance().getLoginBean().uid));
	}
}

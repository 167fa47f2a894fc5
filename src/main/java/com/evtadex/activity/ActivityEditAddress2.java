/*
 * Edits an existing service address, passed in as the "bean" extra, and sends the change to the
 * server. onCreate wires up the views, builds three linked wheels for province, city and district
 * whose data comes from network requests, then copies the address into the form. Confirming the
 * wheels writes the chosen names and ids into the address object, and submitting copies the text
 * fields in, checks the required fields and sends a GET built by GetDat.updateServiceAddress. All
 * requests use the shared Volley queue, and each listener object takes this activity.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.AddressBean;
import com.obsatec.bean.AreaBean;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class ActivityEditAddress2 extends Activity implements OnClickListener {
	private EditText nameEdit;
	private EditText streetEdit;
	private EditText postcodeEdit;
	private EditText phoneEdit;
	private EditText idCardEdit;
	private EditText areaEdit;

	private LinearLayout areaLayout;
	private LinearLayout postcodeLayout;
	private LinearLayout choiseAreaLayout;
	private LinearLayout idCardLayout;

	WheelView countryWheel;
	WheelView cityWheel;
	private WheelView cityAreaWheel;

	RegionWheelAdapter countryAdapter;
	AreaWheelAdapter areaAdapter;
	CityWheelAdapter cityAdapter;

	/**
	 * Data behind the province, city and district wheels. The city_sure handler reads them by each
	 * wheel's current index.
	 */
	List provinces;
	List cities;
	List areas;

	private TextView cityBackView;
	private TextView citySureView;

	/**
	 * The object being edited. It is changed in place both by wheel confirmation and by submit.
	 */
	private AddressBean address;

	ProgressDialog progressDialog;

	/**
	 * Needs the view fields, so it must run after initViews. The area text joins province, city
	 * and county with no separator, so "A", "B" and "C" show as "ABC". The postcode row is hidden
	 * and the ID card row is shown.
	 */
	private void fillAddressFields() {
		address = (AddressBean) getIntent().getSerializableExtra("bean");
		nameEdit.setText(address.realname);
		streetEdit.setText(address.address);
		postcodeLayout.setVisibility(View.GONE);
		idCardEdit.setText(address.idcard);
		areaEdit.setText(address.province + address.city + address.county);
		phoneEdit.setText(address.phone);
		idCardLayout.setVisibility(View.VISIBLE);
	}

	boolean loaded = false;

	/**
	 * Queues a GET whose reply goes to AreaListResponseListener. No error listener is passed.
	 */
	final void sendAddressRequest(String url) {
		StringRequest request = new StringRequest(Method.GET, url,
				new AreaListResponseListener(this), null, true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(getString(R.string.coach_addr));
		
		// back button
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);

		findViewById(R.id.submit).setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.name);
		areaLayout = (LinearLayout) findViewById(R.id.area);
		areaLayout.setOnClickListener(this);
		streetEdit = (EditText) findViewById(R.id.street);
		postcodeLayout = (LinearLayout) findViewById(R.id.postcode);
		postcodeEdit = (EditText) findViewById(R.id.postcode_text);
		phoneEdit = (EditText) findViewById(R.id.link);
		idCardEdit = (EditText) findViewById(R.id.idcard_text);
		areaEdit = (EditText) findViewById(R.id.area_text);
		choiseAreaLayout = (LinearLayout) findViewById(R.id.choise_area);
		cityBackView = (TextView) findViewById(R.id.city_back);
		cityBackView.setOnClickListener(this);
		citySureView = (TextView) findViewById(R.id.city_sure);
		citySureView.setOnClickListener(this);
		idCardLayout = (LinearLayout) findViewById(R.id.idcard);
	}

	/**
	 * Queues a GET whose reply goes to CityListResponseListener. No error listener is passed.
	 */
	final void requestAreaList(String url) {
		StringRequest request = new StringRequest(Method.GET, url,
				new CityListResponseListener(this), null, true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	private void initWheels() {
		

		// The request is sent before the wheels are built. This ordering works because Volley
		// delivers its reply on the main thread only after onCreate has returned and the wheel
		// fields are set.
		loadRegions();

		countryWheel = (WheelView) findViewById(R.id.country);
		// Each wheel shows seven rows at a time.
		countryWheel.setVisibleItems(7);
		countryAdapter = new RegionWheelAdapter(this, this);
		countryWheel.setViewAdapter(countryAdapter);
		
		cityWheel = (WheelView) findViewById(R.id.city);
		cityWheel.setVisibleItems(7);
		cityAdapter = new CityWheelAdapter(this, this);
		cityWheel.setViewAdapter(cityAdapter);

		cityAreaWheel = (WheelView) findViewById(R.id.city_area);
		cityAreaWheel.setVisibleItems(7);
		areaAdapter = new AreaWheelAdapter(this, this);
		cityAreaWheel.setViewAdapter(areaAdapter);
		// Only the province and city wheels get change and scroll listeners. The district wheel,
		// as the last level, gets none.
		countryWheel.addChangingListener(new ProvinceWheelChangeListener(this));
		countryWheel.addScrollingListener(new RegionsWheelScrollListener(this));
		cityWheel.addChangingListener(new RegionWheelChangeListener(this));
		cityWheel.addScrollingListener(new CityWheelScrollListener(this));

	}

	
	/**
	 * Shows a blocking progress dialog and sends the update. The outcome goes to
	 * AddressSaveResponseListener or AddressSaveErrorListener.
	 */
	private void submitAddressUpdate(String url) {
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		StringRequest request = new StringRequest(Method.GET, url,
				new AddressSaveResponseListener(this),
				new AddressSaveErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	private void loadRegions() {
		StringRequest request = new StringRequest(Method.GET,
				GetDat.RegionsList(""),
				new RegionsListResponseListener(this), null, true);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			// The fields are copied into the address before validation, so a rejected submit still
			// leaves them in the object. The single phone field fills both phone and mobilephone.
			address.realname = nameEdit.getText().toString();
			address.address = streetEdit.getText().toString();
			address.phone = phoneEdit.getText().toString();
			address.mobilephone = phoneEdit.getText().toString();
			address.idcard = idCardEdit.getText().toString();
			// Name, street, phone and province must be non-empty. Province is set only by the
			// incoming bean or by a confirmed wheel choice.
			if (TextUtils.isEmpty(nameEdit.getText().toString())
					|| TextUtils.isEmpty(address.address)
					|| TextUtils.isEmpty(address.phone)
					|| TextUtils.isEmpty(address.province)) {
				// 个人信息不完整。
				App.getInstance().showToast(R.string.nodata);
			} else {
				String url = GetDat.updateServiceAddress(address.aid, address.provinceid, address.province, address.cityid, address.city, address.countyid,
						address.county, address.address, address.uid, address.realname, address.idcard, address.phone,
						address.mobilephone, address.storeid,
						address.store);
				submitAddressUpdate(url);
			}

			break;
		case R.id.area:
			// The area row toggles the picker panel open and closed.
			choiseAreaLayout.setVisibility(choiseAreaLayout.isShown() ? View.GONE : View.VISIBLE);
			break;
		case R.id.city_back:
			choiseAreaLayout.setVisibility(View.GONE);
			break;
		case R.id.city_sure:
			// All three lists must be loaded and non-empty. Otherwise a toast asks for a complete
			// area and the address is left unchanged.
			if (provinces != null&&provinces.size()>0  && cities != null &&cities.size()>0&& areas !=null&& areas.size()>0) {
				choiseAreaLayout.setVisibility(View.GONE);
				areaEdit.setText(
						((RegionsBean) provinces.get(countryWheel.getCurrentItem())).name
						+ ( (CityBean )cities.get(cityWheel.getCurrentItem()) ).name
						+  ( (AreaBean) areas.get(cityAreaWheel.getCurrentItem())).name );
				// Province and county ids come from the areaid field, and the city id comes from
				// cityid.
				address.provinceid = ((RegionsBean) provinces
						.get(countryWheel.getCurrentItem())).areaid;
				address.province = ((RegionsBean) provinces
						.get(countryWheel.getCurrentItem())).name;
				address.cityid = ( (CityBean )cities.get(cityWheel.getCurrentItem()) ).cityid;
				address.city =  ( (CityBean )cities.get(cityWheel.getCurrentItem()) ).name;
				address.countyid = ((AreaBean) areas
						.get(cityAreaWheel.getCurrentItem())).areaid;
				address.county = ((AreaBean) areas
						.get(cityAreaWheel.getCurrentItem())).name;
			}else{
				App.getInstance().showToastText("请选择完整区域");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address2);
		

		// initViews must come first because both later calls use the view fields.
		initViews();
		initWheels();
		fillAddressFields();
	}
}

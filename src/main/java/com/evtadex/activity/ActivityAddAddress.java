/*
 * Form for creating a service address, with a three-level region picker. initViews wires the views
 * and calls initWheels, which requests the top-level regions and attaches adapters and listeners
 * to the province, city and area wheels. Those objects receive this activity, and loadCities and
 * loadAreas are the entry points for fetching the lower levels. Confirming the picker stores the
 * three selected RegionsBean objects in region and writes their names into areaText. Submitting
 * validates the fields and sends the address, region ids and names, login uid and store values as
 * one GET request.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.RegionsBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class ActivityAddAddress extends Activity implements View.OnClickListener{
	
	private LinearLayout areaLayout,choiceAreaLayout;
	
	private EditText nameEdit,streetEdit,linkEdit,idCardEdit;
	
	ProgressDialog loadingDialog;
	
	private int goodsType;
	
	private EditText areaText;

	WheelView countryWheel;
	WheelView cityWheel;
	
	List countries;
	List cities;
	List areas;
	
	CountryWheelAdapter3 countryAdapter;
	CountryWheelAdapter areaAdapter;
	CountryWheelAdapter2 cityAdapter;
	
	private TextView cityBackView;
	private TextView citySureView;
	private WheelView areaWheel;
	
	private LinearLayout storeLayout;
	private EditText storeText;
	
	boolean selectionMade = false;
	/**
	 * Assigned only in the city_sure branch of onClick, in the order province, city, area; submit
	 * reads all three entries.
	 */
	RegionsBean[] region; // 确认的省、市、区
	/**
	 * storeId and storeName are sent unchanged with every submitted address; this class never
	 * reassigns them.
	 */
	int storeId = -1;
	String storeName = "";
	
	private void initViews(){
		
		((TextView)findViewById(R.id.title)).setText("添加地址");
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		findViewById(R.id.submit).setOnClickListener(this);
		
		goodsType = getIntent().getIntExtra("goodstype", -1);
		
		nameEdit = (EditText) findViewById(R.id.name);
		streetEdit = (EditText) findViewById(R.id.street);
		linkEdit = (EditText) findViewById(R.id.link);
		
		areaLayout = (LinearLayout) findViewById(R.id.area);
		storeLayout = (LinearLayout) findViewById(R.id.store);
		storeLayout.setOnClickListener(this);
		
		choiceAreaLayout = (LinearLayout) findViewById(R.id.choise_area);
		areaLayout.setOnClickListener(this);
		
		cityBackView = (TextView) findViewById(R.id.city_back);
		cityBackView.setOnClickListener(this);
		citySureView = (TextView) findViewById(R.id.city_sure);
		citySureView.setOnClickListener(this);
		
		areaText = (EditText) findViewById(R.id.area_text);
		storeText = (EditText) findViewById(R.id.store_text);
		idCardEdit = (EditText) findViewById(R.id.idcard);
		
		initWheels();
	}
	
	private void submitAddress(String url){
		// The dialog is kept in loadingDialog; this class shows it but never dismisses it.
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		Request<String> request = new StringRequest(Method.GET, 
                url, 
                new AddAddressResponseListener(this),
                new AddressErrorListener(this),true);
        SingleRequestQueue.getRequestQueue(this).add(request);
	}
	
	 /**
     * Initializes wheel
     */
    private void initWheels() {
    	//加载省级区域数据
    	loadRegions();
    	
    	//省wheel
        countryWheel = (WheelView) findViewById(R.id.country);
        //显示子item个数
        countryWheel.setVisibleItems(7);
        countryAdapter = new CountryWheelAdapter3(this,this);
        countryWheel.setViewAdapter(countryAdapter);
        
        
        //市区wheel
        cityWheel = (WheelView) findViewById(R.id.city);
        //显示子item个数
        cityWheel.setVisibleItems(7);

        cityAdapter = new CountryWheelAdapter2(this, this);
        cityWheel.setViewAdapter(cityAdapter);
        
        areaWheel = (WheelView) findViewById(R.id.city_area);
        areaWheel.setVisibleItems(7);
        areaAdapter = new CountryWheelAdapter(this, this);
        areaWheel.setViewAdapter(areaAdapter);

        // 增加滚轮监听事件
        countryWheel.addChangingListener(new AddressWheelListener(this));
        countryWheel.addScrollingListener(new RegionWheelListener(this));
        cityWheel.addChangingListener(new AddAddressWheelListener(this));
        cityWheel.addScrollingListener(new AddressWheelListener2(this));

    }
    
    final void loadCities(String url){
    	Request<String> request = new StringRequest(Method.GET, 
                url, 
                new RegionsResponseListener(this),null,true);
        SingleRequestQueue.getRequestQueue(this).add(request);
    }

    final void loadAreas(String url){
    	Request<String> request = new StringRequest(Method.GET, 
                url, 
                new ActivityAddAddressListener(this),null,true);
        SingleRequestQueue.getRequestQueue(this).add(request);
    }
    
    private void loadRegions(){
    	// The top level is requested with an empty parent argument to GetDat.RegionsList; the city
    	// and area requests use URLs built by their callers.
    	Request<String> request = new StringRequest(Method.GET, 
                GetDat.RegionsList(""), 
                new AddressRegionsListener(this),null,true);
        SingleRequestQueue.getRequestQueue(this).add(request);
    }
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			// Checks run from the outside in: name, street and contact must all be non-empty, then
			// areaText must hold a confirmed region, then the ID card number. Each failure shows
			// its own toast and sends nothing.
			if(!TextUtils.isEmpty(nameEdit.getText().toString()) && !TextUtils.isEmpty(streetEdit.getText().toString())
					&& !TextUtils.isEmpty(linkEdit.getText().toString())){
					if(!TextUtils.isEmpty(areaText.getText().toString())){
						if(!TextUtils.isEmpty(idCardEdit.getText().toString())){
							// Region ids and names are the ones confirmed into areaText. linkEdit is
							// passed for both phone parameters.
							submitAddress(GetDat.addServiceAddress(region[0].areaid,
									region[0].name, 
									region[1].areaid,
									region[1].name,
									region[2].areaid,
									region[2].name,
									streetEdit.getText().toString().trim(), App.getInstance().getLoginBean().uid,
									nameEdit.getText().toString().trim(),idCardEdit.getText().toString(), 
									linkEdit.getText().toString(), linkEdit.getText().toString(),
									storeId, storeName));
						}else{
							App.getInstance().showToastText("请输入身份证号");
						}
					}else{
						App.getInstance().showToastText("请选择区域");
					}
				}else{
					App.getInstance().showToast(R.string.nodata);
				}
			break;
		case R.id.area:
			choiceAreaLayout.setVisibility(choiceAreaLayout.isShown()? View.GONE : View.VISIBLE);
			
			// The keyboard is hidden using the window token of whichever view has focus; when no
			// view has focus there is no token, so the call is skipped.
			View v = this.getCurrentFocus();
			InputMethodManager imm = (InputMethodManager) this.

			getSystemService(Activity.INPUT_METHOD_SERVICE);
			if(v != null) imm.hideSoftInputFromWindow(v.getWindowToken(),
			            0);
			
			break;
		case R.id.city_back:
			choiceAreaLayout.setVisibility(View.GONE);
			break;
		case R.id.city_sure:
			// All three lists must be loaded and non-empty before a choice is accepted. Otherwise
			// the panel stays open and the same toast is shown, whichever level is missing.
			if(countries != null && countries.size() > 0){
				if(cities != null && cities.size() > 0){
					if(areas != null && areas.size() > 0){
						choiceAreaLayout.setVisibility(View.GONE);
						// Each wheel's current index is used directly as an index into its list,
						// so each list must line up with what its wheel adapter displays.
						region = new RegionsBean[] { (RegionsBean) countries.get(countryWheel.getCurrentItem()),
								(RegionsBean) cities.get(cityWheel.getCurrentItem()), (RegionsBean) areas.get(areaWheel.getCurrentItem()) };
						// The names are joined with no separator: province "A", city "B" and area
						// "C" give "ABC".
						areaText.setText(new StringBuilder(String.valueOf(((RegionsBean)countries.get(countryWheel.getCurrentItem())).name)).append(((RegionsBean)cities.get(cityWheel.getCurrentItem())).name)
									.append(((RegionsBean)areas.get(areaWheel.getCurrentItem())).name).toString());
					}else{
						App.getInstance().showToastText("请选择完整区域");
					}
				}else{
					App.getInstance().showToastText("请选择完整区域");
				}
			}else{
				App.getInstance().showToastText("请选择完整区域");
			}	
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		initViews();

	}
	

}

/*
 * Lists the logged-in user's cars, with a footer link that opens AddCarActivity, and opens
 * ApproveActivity for a tapped car. onResume reloads the list on every return, so a car added on
 * the other screen shows up when the user comes back. The response and error listeners constructed
 * with this activity handle the reply and reach the adapter through its package-visible field.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.adapter.CarInfoAdapter;
import com.obsatec.bean.CarInfoBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

public class CarInfoAttest extends Activity implements OnClickListener,OnItemClickListener{

	private TextView backView, titleView,addCarView;
	ListView carListView;
	CarInfoAdapter adapter;
	List cars;
	
	private void initViews() {
		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.car_lin));
		carListView = (ListView) findViewById(R.id.car_list);
		// The footer is inflated with no parent, so the ListView supplies its layout params when
		// the footer is added.
		LinearLayout footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.text_mark, null);
		addCarView = (TextView) footer.findViewById(R.id.add_car);
		addCarView.setOnClickListener(this);
		// The footer's tag holds the add_car TextView, and that view's own click listener routes
		// taps to onClick.
		footer.setTag(addCarView);
		// Older Android versions reject addFooterView after setAdapter, so the footer is added
		// first.
		carListView.addFooterView(footer);
		adapter = new CarInfoAdapter(this);
		carListView.setAdapter(adapter);
		carListView.setOnItemClickListener(this);
	}

	private void loadCarInfo(String url) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new CarInfoResponseListener(this), new CarInfoErrorListener(this),
				true);
		requestQueue.add(stringRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add_car:
			startActivity(new Intent(this,AddCarActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_problem);
		initViews();

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The bean goes to ApproveActivity as the serializable extra "carInfo", the same key
		// AttestationActivity reads.
		CarInfoBean carInfo = adapter.getCarInfo(position);
		startActivity(new Intent(this,ApproveActivity.class).putExtra("carInfo", carInfo));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The first argument is an empty string, and the uid is turned into a String by
		// concatenating it with "".
		loadCarInfo(GetData.getCarInfoDetail("", App.getInstance().getLoginBean().uid+""));
	}
}

/*
 * Shows an order's details for a student, using the coach_details layout. initViews sets up the
 * title and back button, shows both address views and then requests GetData.getClassDeal with the
 * fixed id 1. For that reason it must run after setContentView. The response goes to
 * OrderDetailsResponseListener and failures to OrderDetailsErrorListener2.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.star.edriver.R;

/**
 * 学员-我的订单 详细界面
 *
 */
public class OrderDetails extends Activity implements OnClickListener{
	private TextView titleView;
	private TextView backButton;
	private TextView picAddressView;
	private TextView dingAddressView;
	
	private void initViews(){
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.order_detail));
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		dingAddressView = (TextView) findViewById(R.id.address_ding);
		picAddressView = (TextView) findViewById(R.id.address_pic);
		dingAddressView.setVisibility(View.VISIBLE);
		picAddressView.setVisibility(View.VISIBLE);
		// Only the ding address view gets the top_icon4 background. The pic view keeps the one
		// from the layout.
		dingAddressView.setBackgroundResource(R.drawable.top_icon4);
		
		// No Intent data is read, so every visit requests id 1.
		String urlStr = GetData.getClassDeal(1);
		requestOrderDetail(urlStr);
	}
	
	private void requestOrderDetail(String urlStr){
		SingleRequestQueue.getRequestQueue(OrderDetails.this).add(new StringRequest(Request.Method.GET, urlStr, new OrderDetailsResponseListener(OrderDetails.this), new OrderDetailsErrorListener2(OrderDetails.this), true));
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_details);
		initViews();
	}

}

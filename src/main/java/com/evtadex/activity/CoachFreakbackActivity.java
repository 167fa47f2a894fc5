/*
 * Lets the user rate a coach for an order and submit a written evaluation. onCreate reads the
 * order bean from the intent extra "bean" and then calls initViews, which wires the title bar, the
 * rating bar and the text field to this activity. onRatingChanged keeps the latest rating, rounded
 * up, in the rating field. Tapping the shure view with non-empty text builds a URL and parameter
 * pair through GetData.coachFreak and posts it on the shared request queue.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class CoachFreakbackActivity extends Activity implements
		OnClickListener, OnRatingBarChangeListener {
	private TextView back;
	private TextView title;
	private TextView shure;
	private EditText carDesc;
	private RatingBar ratingBar;
	private float rating;
	private OrderListBean orderBean;

	private void initViews() {
		// The comfirm view is hidden; the shure view is the submit button that onClick handles.
		findViewById(R.id.comfirm).setVisibility(View.GONE);
		title = (TextView) findViewById(R.id.title);
		title.setText("评价教练");
		back = (TextView) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		shure = (TextView) findViewById(R.id.shure);
		shure.setVisibility(View.VISIBLE);
		shure.setOnClickListener(this);
		carDesc = (EditText) findViewById(R.id.car_desc);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setVisibility(View.VISIBLE);
		ratingBar.setOnRatingBarChangeListener(this);
	}
	
	/**
	 * Builds a POST request carrying url and params, passing this activity to the success and
	 * error listener classes, and queues it on the queue returned by SingleRequestQueue.
	 */
	private void submitFeedback(final String url, final String params){
		RequestQueue queue = SingleRequestQueue
				.getRequestQueue(this);

		StringRequest request = new ParamsStringRequest(this,
				Method.POST, url,
				new FeedbackSubmitListener(this),
				new FeedbackErrorListener(this), true,params);
		System.out.println(request.getUrl());
		queue.add(request);		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			
		case R.id.shure:
			// Only the text is checked: empty text shows a toast and sends nothing.
			if(carDesc.getText().toString().equals("")){
				App.getInstance().showToastText("请输入评价内容");
				break;
			}else{
				// GetData.coachFreak returns an array whose element 0 is used as the URL and
				// element 1 as the request parameters.
				String[] coachFreak = GetData.coachFreak(orderBean.traincourseid, carDesc.getText().toString(), rating, orderBean.orderno, orderBean.trainerinfoid,  App.getInstance().getLoginBean().uid);
				submitFeedback(coachFreak[0], coachFreak[1]);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_car_desc);
		// The bean is read here, before any click can happen, because the submit branch reads its
		// ids.
		orderBean = (OrderListBean) getIntent().getSerializableExtra("bean");
		initViews();
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		System.out.println(rating+">>>>>>>");
		// Math.ceil turns half stars into whole ones, so 3.5 becomes 4.0 and 4.0 stays 4.0. The
		// field stays 0 until the bar reports a change.
		this.rating = (float) Math.ceil(rating);
		
	}
}

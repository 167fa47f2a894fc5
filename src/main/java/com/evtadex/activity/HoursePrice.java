/*
 * Lets the logged-in user send two default prices, one from hours_price and one from ji_price, to
 * the server. onClick checks that both fields are non-empty and builds a GET URL with
 * GetData.setHourprice from the user's uid and the raw text. sendRequest then opens a progress
 * dialog and queues a StringRequest on the shared queue. Success goes to HoursePriceListener and
 * failure to HoursePriceErrorListener, and both receive this activity. loadingDialog is
 * package-visible and is never dismissed in this class.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * 修改默认时价价格
 */
public class HoursePrice extends Activity implements OnClickListener{
	private TextView titleView;
	private TextView confirmButton;
	private TextView backButton;
	private EditText hoursPriceInput;
	private EditText jiPriceInput;
	
	ProgressDialog loadingDialog;

	private void initViews(){
		hoursPriceInput=(EditText) this.findViewById(R.id.hours_price);
		jiPriceInput=(EditText) this.findViewById(R.id.ji_price);
		confirmButton = (TextView) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("默认时价");
	}
	
	private void sendRequest(String urlStr){
		loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET,urlStr,new HoursePriceListener(this),new HoursePriceErrorListener(this),true));
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.confirm:
			// Only an exactly empty string is rejected, so spaces or non-numeric text reach the
			// URL unchanged.
			if(hoursPriceInput.getText().toString().equals("")){
				App.getInstance().showToastText("默认预约价不能为空");
				return;
			}
			if(jiPriceInput.getText().toString().equals("")){
				App.getInstance().showToastText("默认即时价不能为空");
				return;
			}
			// getLoginBean() is dereferenced directly, so this screen needs a logged-in user.
			String urlStr=GetData.setHourprice(App.getInstance().getLoginBean().uid, hoursPriceInput.getText().toString(), jiPriceInput.getText().toString());
			sendRequest(urlStr);
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hoursprice);
		initViews();
	}

}

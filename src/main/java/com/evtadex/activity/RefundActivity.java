/*
 * Sends a refund request for one order. onCreate reads the OrderListBean "bean" extra. The confirm
 * button then checks that a reason was typed and sends a GET built by GetData.setRefund to
 * RefundResponseListener and RefundErrorListener, with no progress dialog.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * 申请退款
 */
public class RefundActivity extends Activity implements View.OnClickListener{
	
	private TextView confirmButton;
	private TextView backButton;
	private EditText reasonInput;
	/**
	 * This is null when the extra is missing, and the confirm click then throws when it reads
	 * orderno.
	 */
	private OrderListBean order;
	
	
	private void initViews(){
		((TextView)findViewById(R.id.title)).setText("申请退款");
		backButton = (TextView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		reasonInput=(EditText) this.findViewById(R.id.car_desc);
		confirmButton = (TextView) findViewById(R.id.comfirm);
		confirmButton.setOnClickListener(this);
	}

	private void requestRefund(String urlStr){
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET, urlStr, new RefundResponseListener(this), new RefundErrorListener(this), true));
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.comfirm:
			// Only an exactly empty reason is rejected, so whitespace passes.
			if(reasonInput.getText().toString().equals("")){
				App.getInstance().showToastText("退款原因不能为空");
				return;
			}
			// The order's own points and cash values are sent back with the reason, unchanged.
			String urlStr=GetData.setRefund(order.orderno, reasonInput.getText().toString(),order.integral,order.cash);
			requestRefund(urlStr);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_car_desc);
		order=(OrderListBean) getIntent().getSerializableExtra("bean");
		initViews();
	}

}

/*
 * Runs a recharge screen where the user types an amount. On commit, an order request goes out on
 * the shared Volley queue while a progress dialog shows. buildOrderInfo turns the data held in
 * alipayInfo into a quoted key=value payment string, and getSignType supplies its signature-type
 * fragment. These fields and methods are package-private, so other classes in this package can
 * reach them.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.AlipayBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.net.URLEncoder;

public class ActivityRecharge extends Activity implements View.OnClickListener{
    EditText rechargeAmount;
    RadioGroup payTypeGroup;
    ProgressDialog progressDialog;
    
    AlipayBean alipayInfo;

	Handler handler = new RechargePaymentHandler(this);
	private void initViews(){
		((TextView)findViewById(R.id.title)).setText(R.string.vip_item02);
		TextView back=(TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		SpannableString ss=new SpannableString(getResources().getString(R.string.alipay));
		// The first 5 characters of the resource text are drawn grey and the rest red. The string
		// needs at least 5 characters, or setSpan throws.
		ss.setSpan(new ForegroundColorSpan(0xff464646),0, 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		ss.setSpan(new ForegroundColorSpan(0xffe00300),5, getResources().getString(R.string.alipay).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		((TextView)findViewById(R.id.alipay)).setText(ss);
		findViewById(R.id.commit).setOnClickListener(this);
		payTypeGroup = (RadioGroup) findViewById(R.id.group);
		payTypeGroup.setOnCheckedChangeListener(new RechargeAmountChangeListener(this));
		rechargeAmount=(EditText) findViewById(R.id.recharge);
		rechargeAmount.setOnFocusChangeListener(new RechargeFocusListener(this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initViews();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.commit:
			// Only an empty field is rejected; the text goes into the URL as typed, with no
			// numeric check.
			if(!TextUtils.isEmpty(rechargeAmount.getText().toString())){
				requestOrder(GetDat.PayAddress(2,"",rechargeAmount.getText().toString())); 
			}else{
				App.getInstance().showToast(R.string.recharge_hint);
			}
			break;
		default:
			break;
		}
	}
    private void requestOrder(String url){  
    	// Kept in a field rather than a local so it can be reached after this method returns.
    	progressDialog=ProgressDialog.show(this, null, getResources().getString(R.string.loading));
   	 	StringRequest request=new StringRequest(Method.GET, url, new RechargeOrderListener(this), 
   			new RechargeErrorListener(this),true);
		RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
		queue.add(request);
   	}
    /**
	 * create the order info. 创建订单信息
	 * 
	 */
	final String buildOrderInfo(){
		StringBuilder orderInfo=new StringBuilder();				
		orderInfo.append("partner=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.partner);						
		orderInfo.append("\"");
		orderInfo.append("&seller_id=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.seller);						
		orderInfo.append("\"");
		orderInfo.append("&out_trade_no=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.out_trade_no);					
		orderInfo.append("\"");
		orderInfo.append("&subject=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.subject);						
		orderInfo.append("\"");
		orderInfo.append("&body=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.body);							
		orderInfo.append("\"");
		orderInfo.append("&total_fee=");
		orderInfo.append("\"");
		orderInfo.append(alipayInfo.total_fee);						
		orderInfo.append("\"");
		orderInfo.append("&notify_url=");
		orderInfo.append("\"");
		try {
			orderInfo.append(URLEncoder.encode(alipayInfo.notify_url, "UTF-8"));			
		} catch (Exception e1) { 			
			e1.printStackTrace();
		}    
		orderInfo.append("\"");
		orderInfo.append("&service=");
		// The service, charset, payment type and timeout values are fixed, not taken from
		// alipayInfo.
		orderInfo.append("\"mobile.securitypay.pay");				
		orderInfo.append("\"");
		orderInfo.append("&_input_charset=");
		orderInfo.append("\"UTF-8");								
		orderInfo.append("\"");
		orderInfo.append("&payment_type=");
		orderInfo.append("\"1");									
		orderInfo.append("\"");
		orderInfo.append("&it_b_pay=");
		orderInfo.append("\"1m");									
		orderInfo.append("\"");
		return new String(orderInfo);
	}
	final String getSignType() {
		// Uses the same key="value" quoting as buildOrderInfo, so the two can be joined with &.
		return "sign_type=\"RSA\"";
	}
}

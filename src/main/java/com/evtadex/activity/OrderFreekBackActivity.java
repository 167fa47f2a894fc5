package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.LoginBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * 订单反馈, opened from the order details: the text and a contact phone go to the server as
 * feedback titled "订单反馈". The reply listener closes the screen on success.
 */
public class OrderFreekBackActivity extends Activity implements View.OnClickListener {

	private EditText contentInput;
	private EditText phoneInput;

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText("订单反馈");
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		contentInput = (EditText) findViewById(R.id.feedback_content);
		phoneInput = (EditText) findViewById(R.id.feedback_phone);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	private void submitFeedback(String url) {
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET, url,
				new OrderFreekBackResponseListener(this), new OrderFreekBackErrorListener(this), true));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			if (contentInput.getText().toString().equals("")) {
				App.getInstance().showToastText("反馈内容不能为空");
				return;
			}
			LoginBean user = App.getInstance().getLoginBean();
			submitFeedback(GetDat.addFeedBack(user == null ? 0 : user.uid, "订单反馈",
					contentInput.getText().toString(), user == null || user.realname == null ? "" : user.realname,
					phoneInput.getText().toString(), ""));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_feedback);
		initViews();
	}
}

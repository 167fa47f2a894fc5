/*
 * Transfers points from the current user to another member. The recipient name, amount and payment
 * password are entered, and on commit all three must be non-empty and the amount must parse as an
 * int. GetDat.PaySend then builds a URL and a body that sendPayment posts through the shared
 * Volley queue. The outcome goes to IntegralResponseListener or IntegralErrorListener.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * Point/balance transfer screen.
 * Allows transferring points from current user to another member
 * by entering the recipient username, amount, and payment password.
 */
public class ActivityIntegral extends Activity implements OnClickListener {

	private EditText giveUserEdit;
	private EditText beanNumEdit;
	private EditText payPwdEdit;

	ProgressDialog progressDialog;

	private void initViews() {

		((TextView) findViewById(R.id.title)).setText(R.string.vip_item08);
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);

		findViewById(R.id.find_pwd).setOnClickListener(this);
		findViewById(R.id.userpaypwd).setOnClickListener(this);
		findViewById(R.id.commit_to).setOnClickListener(this);
		giveUserEdit = (EditText) findViewById(R.id.giveuser);
		beanNumEdit = (EditText) findViewById(R.id.beannum);
		payPwdEdit = (EditText) findViewById(R.id.userpaypwd);
	}

	/**
	 * Element 0 is the URL and element 1 is the POST body. A progress dialog is shown while the
	 * request runs.
	 */
	public void sendPayment(String[] urlAndBody) {
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		StringRequest payRequest = new StringRequest(Method.POST, urlAndBody[0],
				new IntegralResponseListener(this), new IntegralErrorListener(this), true, urlAndBody[1]);
		SingleRequestQueue.getRequestQueue(this).add(payRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit_to:
			// Any empty field stops the transfer with a toast, and no request is sent.
			if (TextUtils.isEmpty(giveUserEdit.getText().toString())
					|| TextUtils.isEmpty(beanNumEdit.getText().toString())
					|| TextUtils.isEmpty(payPwdEdit.getText().toString())) {
				App.getInstance().showToastText("请输入完整信息");
			} else {
				int beanNum;
				// Non-numeric or out-of-range input, such as "12a" or "99999999999", throws here.
				// It gets the same toast, and break leaves the switch without sending. A signed
				// value such as "-5" parses and is passed on.
				try {
					beanNum = Integer.parseInt(beanNumEdit.getText().toString());
				} catch (NumberFormatException e) {
					App.getInstance().showToastText("请输入完整信息");
					break;
				}
				String[] payUrl = GetDat.PaySend(giveUserEdit.getText()
						.toString(), beanNum, payPwdEdit.getText().toString());
				sendPayment(payUrl);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);

		initViews();
		// Moves focus off the payment password field and onto the recipient field when the screen
		// opens.
		payPwdEdit.clearFocus();
		giveUserEdit.requestFocus();

	}
}

/*
 * Shows the feedback form, checks that the content is filled in, and sends all fields as one GET
 * URL built by GetDat.addFeedBack through the shared Volley queue. A progress dialog opens before
 * each send, and both reply listeners are constructed with this activity.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
 * 意见反馈: title, content and contact details go to the server. The reply listener closes the
 * screen on success.
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	ProgressDialog progressDialog;
	private EditText titleInput;
	private EditText contentInput;
	private EditText phoneInput;
	private EditText emailInput;

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText("意见反馈");
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleInput = (EditText) findViewById(R.id.feedback_title);
		contentInput = (EditText) findViewById(R.id.feedback_content);
		phoneInput = (EditText) findViewById(R.id.feedback_phone);
		emailInput = (EditText) findViewById(R.id.feedback_email);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	private void submitFeedback(String url) {
		// The dialog is kept in a package-visible field, where the listener classes built with
		// this activity can reach it.
		progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		// true marks the reply as Base64 and URL encoded, so it is decoded before the listener
		// receives it.
		SingleRequestQueue.getRequestQueue(this).add(new StringRequest(Request.Method.GET, url,
				new FeedbackSubmitListener2(this), new FeedbackSubmitErrorListener(this), true));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			// Only the content is required. An empty title, phone or email is sent as an empty
			// value.
			if (contentInput.getText().toString().equals("")) {
				App.getInstance().showToastText("反馈内容不能为空");
				return;
			}
			// Feedback may be sent without logging in; uid 0 and no name then.
			LoginBean user = App.getInstance().getLoginBean();
			// For a logged-in uid of 12, the URL begins
			// <server_url>api/addFeedBack?uid=12&title=…, with the remaining fields following in
			// this order.
			submitFeedback(GetDat.addFeedBack(user == null ? 0 : user.uid,
					titleInput.getText().toString(), contentInput.getText().toString(),
					user == null || user.realname == null ? "" : user.realname,
					phoneInput.getText().toString(), emailInput.getText().toString()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}
}

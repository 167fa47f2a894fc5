/*
 * Runs the login screen and links to password recovery and registration. initViews fills in the
 * username, password and role from App's saved user info. attemptLogin checks both fields, then
 * posts the URL and body from GetDat.UserLogin as a StringRequest to LoginSuccessListener2 and
 * LoginErrorListener2. The student radio sets the role code for both login and registration: 0
 * when it is checked, 1 otherwise. sendJsonRequest is a second, package-visible path that posts a
 * JsonObjectRequest with no body to LoginJsonListener and LoginNoProgressErrorListener, and this
 * class never calls it.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class LogionActivity extends Activity implements OnClickListener {

	private TextView backButton, registerButton;
	ProgressDialog loadingDialog;
	EditText pwdInput;
	private EditText usernameInput;
	RadioButton studentRadio;
	private RadioButton coachRadio;
	CheckBox rememberCheckBox;

	
	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.login);
		((TextView)findViewById(R.id.login)).setOnClickListener(this);
		findViewById(R.id.find_pwd).setOnClickListener(this);
		registerButton = (TextView) findViewById(R.id.register);
		registerButton.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.back);
		rememberCheckBox = (CheckBox) findViewById(R.id.remember);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		usernameInput = (EditText) findViewById(R.id.username);
		pwdInput = (EditText) findViewById(R.id.pwd);
		// The saved array is read at indexes 0 to 2, so it needs at least three entries. An index
		// 2 value equal to "1" marks a coach.
		String[] userInfo = App.getInstance().getSavedUserInfo();
		usernameInput.setText(userInfo[0]);
		pwdInput.setText(userInfo[1]);
		// The remember box starts checked on every visit, whatever was saved.
		rememberCheckBox.setChecked(true);
		studentRadio = (RadioButton) findViewById(R.id.stud);
		coachRadio = (RadioButton) findViewById(R.id.coach);
		coachRadio.setChecked(userInfo[2].equals("1"));
	}

	/**
	 * urlAndBody[0] is the endpoint and urlAndBody[1] is the POST body, as returned by
	 * GetDat.UserLogin.
	 */
	private void sendRequest(String[] urlAndBody) {
		loadingDialog = ProgressDialog.show(this, null,getResources().getString(R.string.loading));
		SingleRequestQueue.getRequestQueue(this)
			.add(new StringRequest(Method.POST, urlAndBody[0], new LoginSuccessListener2(this),new LoginErrorListener2(this), true, urlAndBody[1]));
	}

	private void attemptLogin() {
		String username = usernameInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		if (username == null || username.equals("")) {
			App.getInstance().showToastText(getResources().getString(R.string.name_null));
			return;
		}
		if (pwd == null || pwd.equals("")) {
			App.getInstance().showToastText(getResources().getString(R.string.pwd_null));
			return;
		}
		String[] urlStr = GetDat.UserLogin(username, pwd,
				studentRadio.isChecked() ? 0 : 1);
		sendRequest(urlStr);
	}

	final void sendJsonRequest(String urlStr) {
		// Unlike sendRequest, this path opens no progress dialog before queuing the request.
		SingleRequestQueue.getRequestQueue(this).add(new JsonObjectRequest(Method.POST,urlStr,null,new LoginJsonListener(this),new LoginNoProgressErrorListener(this),true));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			attemptLogin();
			break;
		case R.id.find_pwd:
			startActivity(new Intent(this, FindPwdFunctionAltDloag.class));
			break;
		case R.id.back:
			finish();
			break;
		case R.id.register:
			Intent intent = new Intent(this, ActivityRegister.class);
			int isCoach = studentRadio.isChecked() ? 0 : 1;
			intent.putExtra("isCoach", isCoach);
			startActivity(intent);
			// Finishing here means that backing out of registration does not return to this login
			// screen.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_login);
		initViews();
	}

}

/*
 * Password-change screen. The commit button requires all three fields to be filled and the new and
 * confirm fields to match exactly. Only then does GetDat.UserModfiypwd build the request, which is
 * posted while a loading dialog is shown and handled by ChangePwdListener and
 * ChangePwdErrorListener.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class ActivityChangePwd extends Activity implements View.OnClickListener {

	private EditText oldPwdEdit, newPwdEdit, commitPwdEdit;

	ProgressDialog loadingDialog;

	private void initViews() {

		((TextView) findViewById(R.id.title)).setText(R.string.change_pwd);

		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);

		oldPwdEdit = (EditText) findViewById(R.id.old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.new_pwd);
		commitPwdEdit = (EditText) findViewById(R.id.commit_pwd);

		findViewById(R.id.commit).setOnClickListener(this);
	}

	/**
	 * Takes a two-element array: index 0 is the URL and index 1 is the body passed to the
	 * StringRequest constructor.
	 */
	private void changePassword(String[] urlAndBody) {
		loadingDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		Request<String> request = new StringRequest(Method.POST, urlAndBody[0], new ChangePwdListener(
				this), new ChangePwdErrorListener(this), true, urlAndBody[1]);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			if (!TextUtils.isEmpty(oldPwdEdit.getText().toString())
					&& !TextUtils.isEmpty(newPwdEdit.getText().toString())
					&& !TextUtils
							.isEmpty(commitPwdEdit.getText().toString())) {
				
				// This is an exact string comparison, so any difference in case or in trailing
				// spaces counts as a mismatch.
				if(newPwdEdit.getText().toString().equals(commitPwdEdit.getText().toString())){
					changePassword(GetDat.UserModfiypwd(oldPwdEdit.getText().toString(),
							newPwdEdit.getText().toString()));
				}else{
					App.getInstance().showToastText("请确认密码是否相同");
				}
			} else {
				App.getInstance().showToast(R.string.nodata);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Set before super.onCreate so the window starts with the soft keyboard hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepwd);

		initViews();
		
		// After the views are found, focus moves from the confirm field to the old-password field.
		commitPwdEdit.clearFocus();
		oldPwdEdit.requestFocus();
	}

}

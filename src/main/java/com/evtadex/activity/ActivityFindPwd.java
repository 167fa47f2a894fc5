/*
 * Resets a forgotten password in one of two modes picked by the "type" extra. In email mode (1),
 * the username, email and new password go to the server in one POST. In mobile mode (2), the user
 * requests an SMS code, the entered code is compared with codeInfo.code, and only then do the
 * password fields appear. find_2 then looks up the user by the phone number saved when the code
 * was requested. Any other type value, including the default -1, leaves the layout as inflated and
 * isEmailMode false, so find follows the mobile branch. Requests go through the shared Volley
 * queue, and each listener object takes this activity.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andreabaccega.widget.FormEditText;
import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CodeBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * Password recovery screen.
 * Supports resetting password via email verification or mobile SMS code.
 */
public class ActivityFindPwd extends Activity implements OnClickListener {

	FormEditText usernameEdit;

	FormEditText emailEdit;
	FormEditText pwdEdit;
	FormEditText pwdConfirmEdit;

	ProgressDialog progressDialog;

	/**
	 * Package-visible so listener classes in this package can read or set it.
	 */
	UserInfoBean userInfo;
	CodeBean codeInfo;

	private EditText phoneEdit;
	private EditText msgCodeEdit;

	TextView getCodeView;

	private TextView nameLabel;
	private TextView emsLabel;
	private TextView findButton;
	private TextView find2Button;

	private LinearLayout pwdLayout;
	private LinearLayout pwdLayout2;

	private View pwView;
	private View pw1View;

	/**
	 * Set only when get_code passes the 11-digit check. find_2 uses this saved value, not whatever
	 * is in the phone field later.
	 */
	private String phone;

	CodeCountDownTimer resetTask;

	/**
	 * Chooses which branch the find button runs.
	 */
	private boolean isEmailMode;
	
	/**
	 * These are final with constant initializers, which lets setupMode use them as switch case
	 * labels.
	 */
	private final int typeEmail = 1;
	private final int typeMobile = 2;

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText("找回密码");
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);

		findButton = (TextView) findViewById(R.id.find);
		findButton.setVisibility(View.VISIBLE);

		find2Button = (TextView) findViewById(R.id.find_2);
		find2Button.setVisibility(View.GONE);

		findButton.setOnClickListener(this);
		find2Button.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.phone_num);
		msgCodeEdit = (EditText) findViewById(R.id.msg_code);

		getCodeView = (TextView) findViewById(R.id.get_code);

		usernameEdit = (FormEditText) findViewById(R.id.username);
		emailEdit = (FormEditText) findViewById(R.id.email);
		pwdEdit = (FormEditText) findViewById(R.id.pwd);
		pwdConfirmEdit = (FormEditText) findViewById(R.id.pwd2);

		pwdLayout = (LinearLayout) findViewById(R.id.t_pwd);
		pwdLayout2 = (LinearLayout) findViewById(R.id.t_pwd2);

		nameLabel = (TextView) findViewById(R.id.name_phont);
		emsLabel = (TextView) findViewById(R.id.ems_mcs);

		pwView = (View) findViewById(R.id.pw);
		pw1View = (View) findViewById(R.id.pw1);

		
		
		getCodeView.setOnClickListener(this);
		setupMode();
	}

	/**
	 * Element 0 is the URL and element 1 is the POST body. The progress dialog is shown before the
	 * request is queued.
	 */
	void resetPassword(String[] urlAndBody) {
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.loading));
		StringRequest request = new StringRequest(Method.POST, urlAndBody[0],
				new FindPwdResponseListener(this),
				new FindPwdDialogErrorListener(this), true, urlAndBody[1]);
		SingleRequestQueue.getRequestQueue(this).add(request);
	}

	/**
	 * Switches the mobile flow to its second step: the phone and code inputs are hidden, the
	 * password inputs are shown, and find is swapped for find_2.
	 */
	private void showResetDone() {
		phoneEdit.setVisibility(View.GONE);
		msgCodeEdit.setVisibility(View.GONE);

		getCodeView.setVisibility(View.GONE);
		pwView.setVisibility(View.VISIBLE);
		pwdConfirmEdit.setVisibility(View.VISIBLE);

		pwdLayout.setVisibility(View.VISIBLE);
		pwdLayout2.setVisibility(View.VISIBLE);
		usernameEdit.setVisibility(View.GONE);
		emailEdit.setVisibility(View.GONE);

		phoneEdit.setVisibility(View.GONE);
		msgCodeEdit.setVisibility(View.GONE);
		getCodeView.setVisibility(View.GONE);

		emsLabel.setVisibility(View.GONE);
		nameLabel.setVisibility(View.GONE);

		findButton.setVisibility(View.GONE);
		find2Button.setVisibility(View.VISIBLE);
		
		findViewById(R.id.v_name).setVisibility(View.GONE);
		findViewById(R.id.pw).setVisibility(View.GONE);
		findViewById(R.id.soft).setVisibility(View.GONE);
		findViewById(R.id.soft1).setVisibility(View.GONE);
	}

	/**
	 * The reply goes to FindPwdCodeResponseListener and failures go to FindPwdCodeErrorListener.
	 */
	private void sendRegisterCode(String url) {
		StringRequest codeRequest = new StringRequest(
				url,
				new FindPwdCodeResponseListener(this),
				new FindPwdCodeErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(codeRequest);
	}


	/**
	 * Called at the end of initViews, after every view field it touches has been assigned.
	 */
	private void setupMode() {
		switch (getIntent().getIntExtra("type", -1)) {
		case typeEmail:
			phoneEdit.setVisibility(View.GONE);
			msgCodeEdit.setVisibility(View.GONE);

			getCodeView.setVisibility(View.GONE);
			pwView.setVisibility(View.VISIBLE);
			pwdConfirmEdit.setVisibility(View.VISIBLE);

			pwdLayout.setVisibility(View.VISIBLE);
			pwdLayout2.setVisibility(View.VISIBLE);
			usernameEdit.setVisibility(View.VISIBLE);
			emailEdit.setVisibility(View.VISIBLE);

			findViewById(R.id.v_name).setVisibility(View.VISIBLE);
			findViewById(R.id.soft).setVisibility(View.VISIBLE);
			findViewById(R.id.soft1).setVisibility(View.VISIBLE);

			emsLabel.setText("安全邮箱：");
			nameLabel.setText("用户名：");

			isEmailMode = true;
			break;
		case typeMobile:
			findViewById(R.id.soft).setVisibility(View.VISIBLE);
			findViewById(R.id.soft1).setVisibility(View.VISIBLE);

			usernameEdit.setVisibility(View.GONE);
			emailEdit.setVisibility(View.GONE);

			pwdLayout.setVisibility(View.GONE);
			pwdLayout2.setVisibility(View.GONE);

			pwView.setVisibility(View.GONE);
			pw1View.setVisibility(View.GONE);

			phoneEdit.setVisibility(View.VISIBLE);
			msgCodeEdit.setVisibility(View.VISIBLE);
			getCodeView.setVisibility(View.VISIBLE);
			
			findViewById(R.id.v_name).setVisibility(View.VISIBLE);

			emsLabel.setText("短信验证码：");
			nameLabel.setText("手机号码：");

			isEmailMode = false;
			break;
		}
	}

	private void fetchUserInfo(String url) {
		StringRequest userRequest = new StringRequest (
						url,
				new UserInfoResponseListener(this),
				new FindPwdUserErrorListener(this),true);
		SingleRequestQueue.getRequestQueue(this).add(userRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.find:
			if (isEmailMode) {
				// Because && short-circuits, the email field is validated only when the username
				// passes.
				if (usernameEdit.testValidity() && emailEdit.testValidity()) {
					if (!TextUtils.equals(pwdEdit.getText().toString(),
							pwdConfirmEdit.getText().toString())) {
						App.getInstance().showToastText("请确认密码是否相同");
					} else {
						resetPassword(GetDat.resetpwd(usernameEdit.getText()
								.toString(), emailEdit.getText().toString(),
								pwdEdit.getText().toString()));
					}
				}

			} else {
				// An empty phone number and an empty code each produce their own toast before any
				// code comparison.
				if (phoneEdit.getText().toString() == null
						|| phoneEdit.getText().toString().equals("")) {
					App.getInstance().showToastText("请输入11位手机号码");
				} else {
					if (msgCodeEdit.getText().toString() == null
							|| msgCodeEdit.getText().toString().equals("")) {
						App.getInstance().showToastText("请输入验证码");
					} else {
						// 未获取验证码时 codeInfo 为空
						if (codeInfo != null && msgCodeEdit.getText().toString()
								.equals(codeInfo.code)) {
							showResetDone();
						} else {
							App.getInstance().showToastText("请输入正确的验证码");
						}

					}
				}
			}
			break;
		case R.id.get_code:
			// Only an exact length of 11 characters is accepted. For example, "1380013800" (10
			// digits) is rejected with a toast.
			if (phoneEdit.getText().toString().length() != 11) {
				Toast.makeText(this, "请输入11位手机号码",
						Toast.LENGTH_SHORT).show();
			} else {
				phone = phoneEdit.getText().toString();
				sendRegisterCode(GetDat.registercode(phone));
			}
			break;
		case R.id.find_2:
			String pwd = pwdEdit.getText().toString();
			String pwd2 = pwdConfirmEdit.getText().toString();
			// An empty new password or a mismatch with the confirmation stops the flow before any
			// request is sent.
			if (pwd.equals("") || pwd == null) {
				App.getInstance().showToastText("请输入新密码");
			} else {

				if (!pwd.equals(pwd2)) {
					App.getInstance().showToastText("两次输入的密码不一样");
				} else {
					// UserInfoResponseListener sends resetpwd once userInfo arrives
					fetchUserInfo(GetDat.getUserInfo(phone));
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		initViews();
	}

}

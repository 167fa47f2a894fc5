/*
 * Runs the sign-up form for a coach or a student. The role comes from an intent extra and can be
 * changed in a spinner; updateAgreement shows the coach-only fields and picks the matching
 * agreement. Ticking the agreement box enables submit. Get-code checks the phone and the tap
 * throttle, disables itself and looks the phone up. Submit checks phone, email and matching
 * passwords, then asks for confirmation. Extra profile fields return from a second screen through
 * onActivityResult, and package-private helpers send Volley requests answered by separate listener
 * classes.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.netWotk.GetDat;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.ClickThrottle;
import com.quarivia.tool.CommonUtils;
import com.star.edriver.R;

public class ActivityRegister extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	EditText phoneEdit;
	EditText msgCodeEdit;
	private EditText emailEdit;
	private EditText pwdEdit;
	private EditText pwdConfirmEdit;
	EditText coachIdEdit;
	EditText courseIdEdit;
	private Spinner statusSpinner;
	/**
	 * Index 0 is coach and 1 is student; initViews relies on this order when it selects
	 * isCoach?0:1.
	 */
	private final String[] roleNames=new String[]{"教练","学员"};
	String phone;
	String pwd;
	String email;
	String realName;
	String qq;
	String idCard;
	String birthTime;
	String linkAddress;
	String industry;
	private String confirmPwd;
	int role;
	TextView commitButton;
	private TextView agreeText;
	private CheckBox agreeCheck;
	private String agreementTitle;
	boolean isCoach;   //是否为教练
	ProgressDialog progressDialog;
	TextView getCodeButton;
	CodeCountdownTimer pendingTask;
	UserInfoBean userInfo;
	boolean flagY;

	private void initViews(){
		((TextView)findViewById(R.id.title)).setText(R.string.register_btn);
		TextView back=(TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		back.setVisibility(View.VISIBLE);
		TextView moreMsg=(TextView) findViewById(R.id.more_msg);
		moreMsg.setOnClickListener(this);
		moreMsg.setText(getResources().getString(R.string.more_msg));
		commitButton=(TextView) findViewById(R.id.commit);
		commitButton.setOnClickListener(this);
		phoneEdit=(android.widget.EditText) findViewById(R.id.phone_num);
		msgCodeEdit=(android.widget.EditText) findViewById(R.id.msg_code);
		emailEdit=(android.widget.EditText) findViewById(R.id.email);
		pwdEdit=(android.widget.EditText) findViewById(R.id.pwd);
		pwdConfirmEdit=(android.widget.EditText) findViewById(R.id.pwd_config);
		getCodeButton=(TextView) findViewById(R.id.getCode);
		agreeText=(TextView) findViewById(R.id.agree_text);
		agreeText.setOnClickListener(this);
		agreeCheck=(CheckBox) findViewById(R.id.agree_check);
		agreeCheck.setOnCheckedChangeListener(this);
		// The underline is set only when the box starts checked, matching what onCheckedChanged
		// does later.
		if(agreeCheck.isChecked()){
			agreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);                                              
		}
		commitButton.setEnabled(agreeCheck.isChecked());
		agreeText.setSelected(agreeCheck.isChecked());
		getCodeButton.setOnClickListener(this);
		coachIdEdit=(android.widget.EditText) findViewById(R.id.coach_id);
		courseIdEdit=(android.widget.EditText) findViewById(R.id.course_id);
		statusSpinner=(Spinner) findViewById(R.id.status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,roleNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		statusSpinner.setSelection(isCoach?0:1);
		statusSpinner.setOnItemSelectedListener(new RoleSpinnerListener(this));
		// Runs last, after agreeText has been found, since it writes that view's text.
		updateAgreement();
	}
    /**
     * urlAndBody[0] is the request URL and urlAndBody[1] the POST body. The progress dialog is
     * kept in a field so it can be reached after this returns.
     */
    final void requestRegister(String[] urlAndBody){  
    	progressDialog=ProgressDialog.show(this, null, getResources().getString(R.string.loading));
   	 	StringRequest request=new StringRequest(Method.POST, urlAndBody[0], new LoginResponseListener(this), 
   			new LoginErrorListener(this),true,urlAndBody[1]);
		RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
		queue.add(request);
   	}
   final void updateAgreement(){
		if(isCoach){
		findViewById(R.id.coach).setVisibility(View.VISIBLE);
		findViewById(R.id.course).setVisibility(View.VISIBLE);
		agreeText.setText("《教练注册协议》");
		agreementTitle="教练注册协议";
		}else{
		findViewById(R.id.coach).setVisibility(View.GONE);
		findViewById(R.id.course).setVisibility(View.GONE);
		agreeText.setText("《用户注册协议》");
		agreementTitle="用户注册协议";
		}  
	}
	/**
	 * Same URL and body layout as requestRegister, but no progress dialog is shown.
	 */
	final void requestSmsCode(String[] urlAndBody){  
	    	StringRequest request=new StringRequest(Method.POST, urlAndBody[0], new LoginSuccessListener(this), 
	   			new DefaultErrorListener(this),true,urlAndBody[1]);
			RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
			queue.add(request);
	   	}
	final void submitRegister(String url){

		// The JSON body is null, so the request carries its data only in the URL.
		JsonObjectRequest request=new JsonObjectRequest(Method.POST, url, null, new JsonLogListener(this), new FallbackErrorListener(this),true);
		RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
		queue.add(request);
		
		
	}
	final void checkPhone(String url){
		StringRequest request=new StringRequest(url, new SendCodeResponseListener(this), 
				new RegisterErrorListener(this),true);
		RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
		queue.add(request);
		
		
	}
   final private void fetchUserInfo(String url){
	   StringRequest request=new StringRequest(url, new UserCheckResponseListener(this),
			   new SendCodeErrorListener(this),true);
	   RequestQueue queue=SingleRequestQueue.getRequestQueue(this);
	   queue.add(request);
   }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.layout_regist);
		// A missing extra yields -1, so only a positive value selects the coach role.
		isCoach=getIntent().getIntExtra("isCoach", -1)>0;
		initViews();
	}
   
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// Profile fields are copied only when a user object comes back, and then super is
			// called. With no data or no user, the method returns early, super is skipped and
			// earlier values stay.
			if(data!=null){
		  UserInfoBean user=(UserInfoBean) data.getSerializableExtra("user");
		  if(user!=null){
		  realName=user.realname;
		  qq=user.qq;
		  idCard=user.idcard;
		  birthTime=user.birthtime;
		  linkAddress=user.linkaddress;
		  industry=user.industry;
		  break;
			}
			}
			return;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.more_msg:
			// Request code 100 matches the case handled in onActivityResult.
			startActivityForResult(new Intent(this,RegistMoreActivity.class), 100);
			break;
		case R.id.commit:
			// The phone check uses the raw text, while the stored phone is trimmed.
			if(CommonUtils.isPhoneNumber(phoneEdit.getText().toString())){
				phone=phoneEdit.getText().toString().trim();
				String emailStr = emailEdit.getText().toString();
				// An empty email fails this pattern, since at least one character is required
				// before @, so email cannot be left blank.
				boolean b = emailStr.matches("^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?");       
				if(!b){
					Toast.makeText(this, "邮箱格式不对，请检查后重新输入", Toast.LENGTH_SHORT).show();
					// break leaves the switch, so the form stays as typed and no dialog opens.
					break;
				}else {
				
					email=emailEdit.getText().toString();
				}
				// Passwords must match exactly; two empty fields count as equal and pass.
				if(!pwdConfirmEdit.getText().toString().equals(pwdEdit.getText().toString())){
					Toast.makeText(this, "两次密码输入不一样，请检查", Toast.LENGTH_SHORT).show();
					break;
				}else {
					
					pwd=pwdEdit.getText().toString();
					confirmPwd=pwdConfirmEdit.getText().toString();
				}
				// Values are only stored so far; what happens on confirm is up to
				// RegisterConfirmClickListener.
				new AlertDialog.Builder(this).setTitle("系统提示")
				.setMessage(isCoach?"你确定要注册教练帐号？":"你确定要注册学员帐号？")
				.setPositiveButton("确定", new RegisterConfirmClickListener(this))
				.setNegativeButton("取消", new CancelDialogClickListener(this))
				.show();
			}else{
				Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
			}	
			break;
		case R.id.getCode:
			//验证手机格式
			if(!CommonUtils.isPhoneNumber(phoneEdit.getText().toString())){
				Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
				break;
			}
			//验证时间间隔
			if(ClickThrottle.isRapidRepeat()){
				break;
			}
			// Disabled before the lookup is queued; nothing in this case enables it again.
			getCodeButton.setEnabled(false);
			fetchUserInfo(GetDat.getUserInfo(phoneEdit.getText().toString()));
			break;
		case R.id.agree_text:
			Intent intent = new Intent();
			intent.setClass(this, ArticleDetailActivity.class);
			intent.putExtra("category", 2);
			intent.putExtra("title", agreementTitle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean b) {
		// Selection, submit availability and underline all follow the checkbox. setFlags replaces
		// every paint flag, so checking leaves only the underline flag and unchecking leaves only
		// anti-aliasing.
		agreeText.setSelected(b);
		commitButton.setEnabled(b);
		if(b){
			agreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);                                              
		}else{
			agreeText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		}		
	}
}

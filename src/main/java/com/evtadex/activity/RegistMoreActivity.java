/*
 * Collects optional profile details and returns them to the caller as a serialized UserInfoBean
 * under the key "user" with RESULT_OK. The commit button checks the ID-card and QQ fields and
 * stops with a toast if either is malformed; otherwise it copies every field into the bean and
 * finishes. The birth button opens a DateTimePicker bound to the birth field.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.DateTimePicker;
import com.star.edriver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *  完善个人信息
 *
 */
public class RegistMoreActivity extends Activity implements View.OnClickListener {

	private EditText realNameEdit, birthEdit, idCardEdit, addressEdit, industryEdit, qqEdit;
	private RadioGroup sexGroup;
	private String commit;
	
	private void initViews(){
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		findViewById(R.id.back).setOnClickListener(this);
		 ((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.more_msgs));
		 findViewById(R.id.brith).setOnClickListener(this);
		 findViewById(R.id.commit).setOnClickListener(this);
		 birthEdit = (EditText) findViewById(R.id.brith_date);
		 realNameEdit = (EditText) findViewById(R.id.realname);
		 idCardEdit = (EditText) findViewById(R.id.ID_number);
		 qqEdit = (EditText) findViewById(R.id.QQ_number);
		 addressEdit = (EditText) findViewById(R.id.address);
		 industryEdit = (EditText) findViewById(R.id.industry);
		 sexGroup = (RadioGroup) findViewById(R.id.radioGroup1);
	}
	
	private void submit(){
		Intent intent = new Intent();
		UserInfoBean bean = new UserInfoBean();
		bean.realname = realNameEdit.getText().toString();
		bean.birthtime = birthEdit.getText().toString();
		// An empty ID number is accepted. Otherwise the trimmed text must be 15 digits, or 17
		// digits followed by a digit or by x, y or z in either case, for example 17 digits
		// followed by X.
		if(idCardEdit.getText().toString().equals("") || idCardEdit.getText().toString().trim().matches("(\\d{15})|(\\d{17}[0-9xyzXYZ])")){
			bean.idcard = idCardEdit.getText().toString().trim();
		}else{
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(getApplication(), "身份证输入不正确", 0).show();
			return;
		}
		// QQ must be empty, or a non-zero digit followed by at least four more digits. So 12345
		// passes while 01234 and 1234 fail. Unlike the ID number, it is not trimmed.
		if(qqEdit.getText().toString().equals("") || qqEdit.getText().toString().matches("[1-9][0-9]{4,}")){
			bean.qq = qqEdit.getText().toString();
		}else{
			Toast.makeText(getApplication(), "QQ号输入不正确", 0).show();
			return;
		}
		bean.linkaddress = addressEdit.getText().toString();
		bean.industry = industryEdit.getText().toString();
		// radio0 maps to 1. Any other choice, including none checked (id -1), maps to 2.
		bean.sex = sexGroup.getCheckedRadioButtonId() == R.id.radio0 ? 1 : 2;
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", bean);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	Calendar calendar;
	
	private DatePickerDialog.OnDateSetListener dateSetListener  = new RegistMoreDateSetListener(this);
	
	/**
	 * calendar must be set before this runs. The date is written as yyyy-MM-dd into both commit
	 * and the birth field.
	 */
	final void updateBirthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        commit = sdf.format(calendar.getTime());
        birthEdit.setText(commit);
    }
	
	@Override
	protected void onCreate(Bundle arg0) {
		// Set before super.onCreate so the soft keyboard stays hidden when the screen opens.
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(arg0);
		setContentView(R.layout.activity_more_msg);
		initViews();
		industryEdit.clearFocus();
		realNameEdit.requestFocus();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.brith:
			//创建时间选择器
			new DateTimePicker(this).showPicker(birthEdit, 1);
			
			break;
		case R.id.commit:
			submit();
			break;
		default:
			break;
		}
	}
}

/*
 * Edits a coach's profile and sends it to the server. onCreate reads the "result" int and the
 * optional "coachBean" extra before initViews. That order lets fillData prefill the fields and,
 * when the bean's check flag is set, lock the ones that are not empty. Dates come from
 * DateTimePicker. Language, area, experience and results are picked in other activities started
 * with request codes 100 to 400, and onActivityResult handles their replies, rebuilding the
 * comma-separated id strings. Confirm checks eight fields in a fixed order and then posts the text
 * values plus those id strings through GetData.setTrainerAttr and a POST request.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CityBean;
import com.obsatec.bean.CoachDeailBean;
import com.obsatec.bean.LanguageBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateTimePicker;
import com.quarivia.tool.MyList;
import com.star.edriver.R;

import java.util.List;

/** 
 * @ClassName: CoachMsgActivity     
 * @Description: 个人资料活动界面   
 */
public class CoachMsgActivity extends Activity implements OnClickListener {

	private TextView coachCardTime;
	private TextView licenceTime;
	private EditText coachCardNo;
	private EditText stuNo;
	private TextView serviceArea;
	private TextView workLanguage;

	private TextView title;
	private TextView back;
	private EditText teachFeature;
	private EditText selfAssessment;
	private TextView teaching;

	/**
	 * The last list returned by the language picker, holding LanguageBean items.
	 */
	private List languageList;
	int result;
	private CoachDeailBean coachBean;
	private TextView success1;
	/**
	 * Comma-joined codes sent on submit instead of the shown names; both strings start empty and
	 * are replaced by bean values or picker results.
	 */
	private String languageIds = "";
	private String serviceAreaIds = "";

	private void initViews() {
		// 标题
		title = (TextView) findViewById(R.id.title);
		title.setText("个人资料");

		// 返回
		back = (TextView) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		// 教练证领取日期
		coachCardTime = (TextView) findViewById(R.id.coach_card_time);
		findViewById(R.id.choose_coach_time).setOnClickListener(this);
		// 驾驶证领取日期
		licenceTime = (TextView) findViewById(R.id.licence_time);
		findViewById(R.id.licence_time_lay).setOnClickListener(this);

		// 学习经历
		teaching = (TextView) findViewById(R.id.teaching);
		findViewById(R.id.teaching_lay).setOnClickListener(this);
		// 教学成果
		success1 = (TextView) findViewById(R.id.success);
		findViewById(R.id.success_lay).setOnClickListener(this);
		// 服务区域
		serviceArea = (TextView) findViewById(R.id.service_area);
		findViewById(R.id.service_area_lay).setOnClickListener(this);
		// 执教语言
		workLanguage = (TextView) findViewById(R.id.work_language);
		findViewById(R.id.work_language_lay).setOnClickListener(this);
		// 确认
		findViewById(R.id.confirm).setOnClickListener(this);
		// 教练证号
		coachCardNo = (EditText) findViewById(R.id.coach_card_no);
		// 学员号
		stuNo = (EditText) findViewById(R.id.stu_no);
		// 教学特色
		teachFeature = (EditText) findViewById(R.id.teach_feature);
		// 自我评价
		selfAssessment = (EditText) findViewById(R.id.self_assessment);
		selfAssessment.setOnTouchListener(new SelfAssessmentTouchListener(this));

		// coachBean is assigned in onCreate before initViews runs, so fields are prefilled only
		// when the intent carried a "coachBean".
		if (coachBean != null) {
			fillData(coachBean);
		}
	}

	private void fillData(final CoachDeailBean bean) {
		coachCardTime.setText(bean.trainregdate);
		licenceTime.setText(bean.driveregdate);
		serviceArea.setText(bean.servicearea);
		workLanguage.setText(bean.language);
		coachCardNo.setText(bean.trainno);
		stuNo.setText(bean.gradesno);
		teachFeature.setText(bean.characteristics);
		selfAssessment.setText(bean.selfevaluating);

		// Keeping the stored ids means a submit without reopening the pickers sends ids that match
		// the prefilled text.
		this.serviceAreaIds = bean.serviceareaid;
		this.languageIds = bean.languageid;

		if(coachBean.check){//check表示这条信息已经填写,如果真的就锁定这些字段
			lockFilledFields();
		}
	}
	
	private void submitInfo(final String url, final String params){
		RequestQueue queue = SingleRequestQueue
				.getRequestQueue(this);

		StringRequest request = new CoachMsgRequest(this,
				Method.POST, url,
				new AddMsgResponseListener(this),
				new CoachMsgErrorListener(this), true,params);
		System.out.println(request.getUrl());
        queue.add(request);		
	}

	/**
	 * Only non-empty fields are locked. The card number is disabled directly; for the two dates
	 * and the area, the clickable rows are disabled so their onClick branches no longer run. The
	 * student number, language, feature and self-assessment stay editable.
	 */
	private void lockFilledFields(){
		if(!coachCardNo.getText().toString().equals("")){
			coachCardNo.setEnabled(false);
		}
		
		if(!coachCardTime.getText().toString().equals("")){
			findViewById(R.id.choose_coach_time).setEnabled(false);
		}
		
		if(!licenceTime.getText().toString().equals("")){
			findViewById(R.id.licence_time_lay).setEnabled(false);
		}
		
		if(!serviceArea.getText().toString().equals("")){
			findViewById(R.id.service_area_lay).setEnabled(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result leaves every field unchanged.
		if (data != null) {
			String name = "";
			switch (requestCode) {
			// Codes are joined with ASCII commas and names with full-width commas, with no
			// separator after the last item; for example, codes 1 and 3 give "1,3".
			case 100:
				languageList = ((MyList) data.getSerializableExtra("result")).getList();
				// The id string is reset first so that a new selection replaces the old one
				// instead of adding to it.
				languageIds ="";
				for (int i = 0; i < languageList.size(); i++) {
					if (i == languageList.size() - 1) {
						name += ((LanguageBean) languageList.get(i)).name;
						languageIds +=((LanguageBean) languageList.get(i)).code;
					} else {
						languageIds += ((LanguageBean) languageList.get(i)).code+ ",";
						name += ((LanguageBean) languageList.get(i)).name + "，";
					}
				}
				workLanguage.setText(name);
				System.out.println(languageList.size());
				break;
			// Both city ids and city names are joined with ASCII commas, using the same rule of no
			// separator after the last item.
			case 200:
				List<CityBean> aList = ((MyList) data
						.getSerializableExtra("result")).getList();
				serviceAreaIds = "";
				String area = "";
				for (int i = 0; i < aList.size(); i++) {
					System.out.println(aList.get(i).cityid+">>>"+aList.get(i).name);
					if (i == aList.size() - 1) {
						area += aList.get(i).name;
						serviceAreaIds +=aList.get(i).cityid;
					} else {
						serviceAreaIds +=aList.get(i).cityid + ",";
						area += aList.get(i).name+ ",";
					}
				}
				serviceArea.setText(area);
				break;
			case 300:
				// Only the value "ok" changes the label to the added marker; any other value
				// leaves the text as it was.
				if (data.getStringExtra("data").equals("ok")) {
					teaching.setText("已添加");
				}
				break;
			case 400:
				if (data.getStringExtra("data").equals("ok")) {
					success1.setText("已添加");
				}
				break;
			}

		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.choose_coach_time:
			new DateTimePicker(this).showPicker(coachCardTime, 1);
			break;

		case R.id.licence_time_lay:
			new DateTimePicker(this).showPicker(licenceTime, 1);
			break;

		case R.id.teaching_lay:
			// The request codes 300, 400, 200 and 100 must match the cases in onActivityResult, or
			// the returned data is ignored.
			startActivityForResult(new Intent(this, AddExperienceActivity.class),
					300);
			break;
		case R.id.success_lay:
			startActivityForResult(new Intent(this, AddSuccessActivity.class),
					400);
			break;
		case R.id.service_area_lay:
			startActivityForResult(new Intent(this, ChooseAraeMode.class), 200);
			break;
		case R.id.work_language_lay:
			startActivityForResult(new Intent(this, ChooseLanguageMode.class),
					100);
			break;
		case R.id.confirm:
			// The checks run in this order; the first empty field shows its toast, and break
			// leaves the switch without sending anything.
			if (coachCardTime.getText().toString().equals("")) {
				App.getInstance().showToastText("教练证拿证时间不能为空");
				break;
			}

			if (licenceTime.getText().toString().equals("")) {
				App.getInstance().showToastText("驾驶证拿证时间不能为空");
				break;
			}

			if (coachCardNo.getText().toString().equals("")) {
				App.getInstance().showToastText("教练证号不能为空");
				break;
			}

			if (stuNo.getText().toString().equals("")) {
				App.getInstance().showToastText("学牌号不能为空");
				break;
			}

			if (teachFeature.getText().toString().equals("")) {
				App.getInstance().showToastText("教学特色不能为空");
				break;
			}

			if (selfAssessment.getText().toString().equals("")) {
				App.getInstance().showToastText("自我评价不能为空");
				break;
			}

			if (serviceArea.getText().toString().equals("")) {
				App.getInstance().showToastText("请选择服务地址");
				break;
			}

			if (workLanguage.getText().toString().equals("")) {
				App.getInstance().showToastText("请选择工作语言");
				break;
			}

			// Area and language are sent as the id strings, not the text shown on screen. Element
			// 0 of the returned array is used as the URL and element 1 as the POST parameters.
			String[] coachInfo = GetData.setTrainerAttr(App.getInstance()
					.getLoginBean().uid, coachCardTime.getText().toString(),
					licenceTime.getText().toString(), coachCardNo.getText()
							.toString(), stuNo.getText().toString(), teachFeature
							.getText().toString(), selfAssessment.getText()
							.toString(), serviceAreaIds, languageIds);
			
			submitInfo(coachInfo[0], coachInfo[1]);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_msg);
		// The value defaults to 0 when the intent lacks the extra.
		result = getIntent().getIntExtra("result", 0);
		coachBean = (CoachDeailBean) getIntent().getSerializableExtra(
				"coachBean");
		initViews();
	}

}

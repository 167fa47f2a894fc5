/*
 * Handles a coach's success cases. On creation it POSTs for the logged-in user's existing cases.
 * The form takes a student name, training course and growth description, and save submits them by
 * POST with all values built into the URL by GetData.setSuccess. createItemView builds a row for
 * one case, tagged with a SuccessViewHolder. Back returns "ok" or "no" under "data", depending on
 * resultFlag.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;

/**
 * 新增成功案例
 *
 */
public class AddSuccessActivity extends Activity implements View.OnClickListener {

	/**
	 * Inflates the row with no parent, so the caller must attach it. The holder is stored as the
	 * tag so the three TextViews can be found again.
	 */
	final View createItemView(String studentName, String trainingCourse,
			String growthExperience) {
		View view = LayoutInflater.from(this).inflate(R.layout.add_success_item, null);

		SuccessViewHolder holder = new SuccessViewHolder(this);

		holder.studentName = (TextView) view.findViewById(R.id.stu_name_item);
		holder.trainingCourse = (TextView) view.findViewById(R.id.train_subject_item);
		holder.growthExperience = (TextView) view.findViewById(R.id.grow_up_item);

		holder.studentName.setText(studentName);
		holder.trainingCourse.setText(trainingCourse);
		holder.growthExperience.setText(growthExperience);

		view.setTag(holder);

		return view;
	}

	/**
	 * The three form inputs, bound in initViews, read on save and emptied by clearInputs.
	 */
	EditText studentNameEdit,subjectEdit,growUpEdit;
	private TextView titleView;
	private TextView backView;
	private TextView saveView;
	LinearLayout listLayout;
	/**
	 * Back reports "no" while this is 0 and "ok" for any other value.
	 */
	int resultFlag=0;
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("成功案例");

		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		saveView = (TextView) findViewById(R.id.shure);
		saveView.setVisibility(View.VISIBLE);
		saveView.setBackgroundResource(R.drawable.increase);
		saveView.setOnClickListener(this);

		listLayout = (LinearLayout) findViewById(R.id.group);
		studentNameEdit = (EditText)findViewById(R.id.stu_name);
		subjectEdit = (EditText) findViewById(R.id.train_subject);
		growUpEdit = (EditText) findViewById(R.id.grow_up);
		((TextView)findViewById(R.id.create_time)).setText(DateUtils.getInstance().getToday());
	}

	/**
	 * POST with a null JSON body, so the user id travels in loadUrl. The reply goes to
	 * SuccessLoadListener and errors go to AddSuccessErrorListener.
	 */
	private void loadList(String loadUrl) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Method.POST, loadUrl, null, new SuccessLoadListener(this),
				new AddSuccessErrorListener(this), true);
		requestQueue.add(jsonObjectRequest);
	}

	/**
	 * 清除输入框内容
	 */
	final void clearInputs() {
		// Clears only the three inputs; the create_time label keeps today's date.
		studentNameEdit.setText("");
		subjectEdit.setText("");
		growUpEdit.setText("");
	}

	/**
	 * No progress dialog is shown, unlike saving an experience. The reply goes to
	 * SuccessSubmitListener and errors go to AddSuccessUpdateErrorListener.
	 */
	private void submitSuccess(String requestUrl) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Method.POST, requestUrl, null,
				new SuccessSubmitListener(this),
				new AddSuccessUpdateErrorListener(this), true);
		requestQueue.add(jsonObjectRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// -1 is Activity.RESULT_OK.
			setResult(-1, new Intent().putExtra("data", resultFlag == 0 ? "no" : "ok"));
			finish();
			break;

		case R.id.shure:
			// Checks run in order and return at the first empty field, so at most one toast
			// appears.
			if(studentNameEdit.getText().toString().equals("")){
				App.getInstance().showToastText("学员姓名不能为空");
				return;
			}
			if(subjectEdit.getText().toString().equals("")){
				App.getInstance().showToastText("培训科目不能为空");
				return;
			}
			if(growUpEdit.getText().toString().equals("")){
				App.getInstance().showToastText("经历描述不能为空");
				return;
			}
			submitSuccess(GetData.setSuccess(App.getInstance().getLoginBean().uid, studentNameEdit.getText().toString(), subjectEdit.getText().toString(), growUpEdit.getText().toString()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_success);
		initViews();
		// The list load starts only after initViews has bound listLayout and the inputs.
		loadList(GetData.getSuccess(App.getInstance().getLoginBean().uid));
	}
}

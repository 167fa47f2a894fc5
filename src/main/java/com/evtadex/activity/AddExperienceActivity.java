/*
 * Handles teaching experience entries. On creation it fetches the logged-in user's existing
 * entries; the form adds a new entry with begin date, end date, company and description. Save
 * checks all four inputs, then POSTs through ExperienceStringRequest with the URL and parameters
 * from GetData.setExperience. createItemView builds a row showing a date range. Back returns "ok"
 * or "no" under "data", depending on resultFlag.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.android.volley.toolbox.StringRequest;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;

/**
 * 新增教学经验
 *
 */
public class AddExperienceActivity extends Activity implements View.OnClickListener {

	/**
	 * Inflates the row with no parent, so the caller must add it to a container. The
	 * ExperienceTextHolder is set as the view's tag, so its TextViews can be found again later.
	 */
	final View createItemView(String beginDate, String endDate) {
		View view = LayoutInflater.from(this).inflate(R.layout.add_teach_ex_item, null);

		ExperienceTextHolder holder = new ExperienceTextHolder(this);

		holder.beginDate = (TextView) view.findViewById(R.id.show_time);
		holder.endDate = (TextView) view.findViewById(R.id.show_compair);

		holder.beginDate.setText(beginDate);
		holder.endDate.setText(endDate);

		view.setTag(holder);

		return view;
	}

	/**
	 * A GET for the existing entries. The reply goes to ExperienceLoadListener and errors go to
	 * AddExperienceErrorListener.
	 */
	private void sendRequest(String url) {
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new ExperienceLoadListener(this), new AddExperienceErrorListener(this),
				true);
		requestQueue.add(stringRequest);
	}

	/**
	 * 清除输入框内容
	 */
	final void clearInputs() {
		// Clears the four inputs but leaves form.title, which shows today's date.
		form.beginDate.setText("");
		form.endDate.setText("");
		form.companyName.setText("");
		form.description.setText("");
	}

	/**
	 * Filled in initViews, so clearInputs and the save branch of onClick depend on initViews
	 * having run.
	 */
	ExperienceViewHolder form;
	LinearLayout listLayout;
	private TextView titleView;
	private TextView backView;
	private TextView saveView;
	ProgressDialog progressDialog;
	/**
	 * Back reports "no" while this is 0 and "ok" for any other value.
	 */
	int resultFlag = 0;

	/**
	 * Unlike the initial load, this shows a "saving" progress dialog and sends requestParameters
	 * separately from the URL. The reply goes to AddExperienceSubmitListener and errors go to
	 * AddExperienceDialogErrorListener.
	 */
	private void submitExperience(String requestUrl,String requestParameters) {
		progressDialog = ProgressDialog.show(this, null, getResources()
				.getString(R.string.saveing));

		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);

		StringRequest stringRequest =new ExperienceStringRequest(this,
						Method.POST, requestUrl,
						new AddExperienceSubmitListener(this),
						new AddExperienceDialogErrorListener(this),
						true, requestParameters);

		System.out.println(stringRequest.getUrl());
		requestQueue.add(stringRequest);
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("教学经历");

		backView = (TextView) findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		listLayout = (LinearLayout) findViewById(R.id.group);

		saveView = (TextView) findViewById(R.id.shure);
		saveView.setVisibility(View.VISIBLE);
		saveView.setBackgroundResource(R.drawable.increase);
		saveView.setOnClickListener(this);

		form = new ExperienceViewHolder(this);
		form.beginDate = (TextView) findViewById(R.id.begen_time);
		// Each date row opens a picker bound to its own TextView, so begin and end dates are set
		// independently.
		findViewById(R.id.choose_time_lay).setOnClickListener(new ExperienceDateClickListener(this, form.beginDate));
		form.endDate = (TextView) findViewById(R.id.end_time);
		findViewById(R.id.end_time_lay).setOnClickListener(new ExperienceDateClickListener(this, form.endDate));
		form.companyName = (EditText) findViewById(R.id.compal_name);
		form.description = (EditText) findViewById(R.id.ext_spk);
		form.title = (TextView) findViewById(R.id.create_time);
		form.title.setText(DateUtils.getInstance().getToday());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// -1 is Activity.RESULT_OK. The result is set only on this button path.
			setResult(-1, new Intent().putExtra("data",
					resultFlag == 0 ? "no" : "ok"));
			finish();
			break;

		case R.id.shure:
			// Checks run in order and return at the first empty field, so at most one toast
			// appears.
			if (form.beginDate.getText().toString().equals("")) {
				App.getInstance().showToastText("开始时间不能为空");
				return;
			}
			if (form.endDate.getText().toString().equals("")) {
				App.getInstance().showToastText("结束时间不能为空");
				return;
			}
			if (form.companyName.getText().toString().equals("")) {
				App.getInstance().showToastText("公司名称不能为空");
				return;
			}
			if (form.description.getText().toString().equals("")) {
				App.getInstance().showToastText("经历描述不能为空");
				return;
			}
			// setExperience returns the request URL at index 0 and its parameters at index 1.
			String [] submitParams =GetData.setExperience(App.getInstance().getLoginBean().uid, form.beginDate.getText().toString(), form.endDate.getText().toString(), form.companyName.getText().toString(),
					form.description.getText().toString());
			submitExperience(submitParams[0],submitParams[1]);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_teach_ex);
		initViews();
		// The load is queued after initViews, so the views exist when a reply arrives.
		sendRequest(GetData.getExperience(App.getInstance().getLoginBean().uid));
	}
}

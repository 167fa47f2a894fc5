/*
 * Lets the user tick working languages and hands the choice back to the caller, reusing the
 * activity_car_mode layout that the area picker also uses. onCreate builds the header and confirm
 * button, then requests the language list behind a loading dialog. createLanguageCheckBox is
 * package-visible, appends one box plus an optional separator per call, and reads
 * languages.size(), so languages must be filled before it runs. On confirm, selectedLanguages is
 * wrapped in a MyList and returned as "result" with RESULT_OK.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.LanguageBean;
import com.quarivia.tool.DensityUtil;
import com.quarivia.tool.MyList;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageMode extends Activity implements OnClickListener {

	private LinearLayout groupLayout;
	ProgressDialog loadingDialog;
	List<LanguageBean> languages;
	List<LanguageBean> selectedLanguages;

	/**
	 * The index is used as the view id and passed to the box's LanguageCheckListener. A separator
	 * line goes after every box but the last: with 2 languages, only index 0 gets one.
	 */
	final CheckBox createLanguageCheckBox(LanguageBean lang, final int index) {
		CheckBox checkBox = new CheckBox(this);
		checkBox.setId(index);
		int padding = DensityUtil.dip2px(this, 10.0f);
		checkBox.setPadding(checkBox.getPaddingLeft(), padding, padding,
				padding);
		checkBox.setButtonDrawable(R.drawable.store_s);
		checkBox.setText(lang.name);
		checkBox.setTextColor(Color.BLACK);
		checkBox.setTextSize(DensityUtil.scaleTextSize(this, 14.0f));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		checkBox.setOnCheckedChangeListener(new LanguageCheckListener(this,
				index));
		// Setting the check state after the listener is attached means the first box's listener
		// runs immediately, because it goes from unchecked to checked. The rest stay unchecked and
		// trigger no callback.
		checkBox.setChecked(index == 0);
		groupLayout.addView(checkBox, params);
		// separator line between entries
		if (index < languages.size() - 1) {
			ImageView lineView = new ImageView(this);
			lineView.setBackgroundResource(R.drawable.nearby_map_line);
			lineView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			groupLayout.addView(lineView);
		}
		return checkBox;
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(getString(R.string.lungmode));
		((TextView)findViewById(R.id.title_mode)).setText("请选择工作语言");
		TextView backBtn = (TextView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);
		groupLayout = (LinearLayout) findViewById(R.id.group);
		// A fresh empty list on each creation; nothing previously chosen is restored.
		selectedLanguages = new ArrayList<LanguageBean>();
		
		findViewById(R.id.shure).setVisibility(View.VISIBLE);
		findViewById(R.id.shure)
				.setOnClickListener(this);
		findViewById(R.id.shure).setBackgroundResource(
				R.drawable.top_btn3_bianji_h);
	}

	private void loadLanguages(String url) {
		// The loading dialog is stored in a package-visible field, where the response and error
		// listeners built with this activity can reach it.
		loadingDialog = ProgressDialog.show(this, null,
				getResources().getString(R.string.loading));
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new LanguageListResponseListener(this), new LanguageErrorListener(
						this), true);
		requestQueue.add(stringRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// selectedLanguages is returned as it stands, possibly empty, and the activity closes. The
		// println writes the list to standard output.
		case R.id.shure:{
			System.out.println(selectedLanguages);
			MyList myList=new MyList();
			myList.setList(selectedLanguages);
			setResult(RESULT_OK, new Intent().putExtra("result",myList));
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_mode);
		initViews();
		// Unlike the area picker, the URL comes from GetData.getLanguage with no arguments.
		loadLanguages(GetData.getLanguage());
	}
}

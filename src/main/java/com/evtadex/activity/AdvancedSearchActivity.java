/*
 * Collects search filters on a search screen and returns them to the calling activity as a
 * SeachBean under the "result" extra. On creation it fetches gearbox options over the network and
 * puts their names on three radio buttons. Course, car type and star choices come back from child
 * activities through onActivityResult, and star bounds are set through dialogs that work on the
 * tapped text views. Confirming checks date order and star order, builds the bean from the fields
 * and choices, and finishes with RESULT_OK. The back button finishes without setting a result.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CarTypeBean;
import com.obsatec.bean.GearBoxBean;
import com.obsatec.bean.SeachBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.quarivia.tool.DateTimePicker;
import com.quarivia.view.StarRatingDialog;
import com.star.edriver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdvancedSearchActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private EditText priceStartEdit;
	private EditText priceEndEdit;
	private EditText distanceEdit;
	private TextView minTimeText;
	private TextView maxTimeText;
	private TextView minStarText;
	private TextView maxStarText;
	private TextView lessionText;
	private TextView carText;
	private RadioGroup gearGroup;
	private RadioButton gearRadio1, gearRadio2, gearRadio3;
	private int screenWidth;
	/**
	 * Raw list of GearBoxBean stored by showGearBoxes; indexes 0, 1 and 2 map to rb001, rb002 and
	 * rb003 in onCheckedChanged.
	 */
	List gearBoxList;
	private int defaultLimit = 80;

	ProgressDialog progressDialog;
	/**
	 * Star value returned from ChooseStarMode (request 300); it is used as the minimum only when
	 * the minimum star text has no tag.
	 */
	private int selectedStar;
	/**
	 * Choices returned by child activities or the radio group; each stays null until made, and
	 * buildSearchBean sends "" for a null one.
	 */
	private TraincourseBean trainCourse;
	private CarTypeBean carType;
	private GearBoxBean gearBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advanced_search);
		screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		initViews();
		// The gearbox request starts once the views exist, because its result is written onto the
		// radio buttons; a progress dialog is shown while it runs.
		loadData(GetData.getGearBos());
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("高级搜索");
		distanceEdit = (EditText) findViewById(R.id.distance_edit);
		minTimeText = (TextView) findViewById(R.id.evaluate_min_time);
		maxTimeText = (TextView) findViewById(R.id.evaluate_max_time);
		minTimeText.setOnClickListener(this);
		maxTimeText.setOnClickListener(this);

		minStarText = (TextView) findViewById(R.id.evaluate_min_star);
		maxStarText = (TextView) findViewById(R.id.evaluate_max_star);
		minStarText.setOnClickListener(this);
		maxStarText.setOnClickListener(this);
		findViewById(R.id.time_lay).setOnClickListener(this);
		lessionText = (TextView) findViewById(R.id.lession_text);
		findViewById(R.id.lession_lay).setOnClickListener(this);

		carText = (TextView) findViewById(R.id.car_text);
		findViewById(R.id.car_lay).setOnClickListener(this);

		minStarText = (TextView) findViewById(R.id.evaluate_min_star);
		maxStarText = (TextView) findViewById(R.id.evaluate_max_star);
		findViewById(R.id.evaluate_lay).setOnClickListener(this);

		gearGroup = (RadioGroup) findViewById(R.id.maunl_aut_group);
		gearGroup.setOnCheckedChangeListener(this);

		priceStartEdit = (EditText) findViewById(R.id.price_start);
		priceEndEdit = (EditText) findViewById(R.id.price_end);

		findViewById(R.id.sure).setOnClickListener(this);

		gearRadio1 = (RadioButton) findViewById(R.id.rb001);
		gearRadio2 = (RadioButton) findViewById(R.id.rb002);
		gearRadio3 = (RadioButton) findViewById(R.id.rb003);
	}

	private void loadData(String url) {
		progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
		// Success goes to GearBoxSearchListener and failure to AdvancedSearchErrorListener, both
		// built with this activity, on the shared queue from SingleRequestQueue.
		StringRequest strReq = new StringRequest(Request.Method.GET, url, new GearBoxSearchListener(this), new AdvancedSearchErrorListener(this), true);
		SingleRequestQueue.getRequestQueue(this).add(strReq);
	}

	/**
	 * Stores the list for onCheckedChanged and, when it is non-empty, copies the gearboxname of
	 * entries 0, 1 and 2 onto the three radio buttons in that order.
	 */
	void showGearBoxes(List gearboxList) {
		gearBoxList = gearboxList;
		if (gearboxList.size() > 0) {

			gearRadio1.setText(((GearBoxBean) gearboxList.get(0)).gearboxname);
			gearRadio2.setText(((GearBoxBean) gearboxList.get(1)).gearboxname);
			gearRadio3.setText(((GearBoxBean) gearboxList.get(2)).gearboxname);
		}
	}

	/***
	 * 返回查询条件
	 */
	private SeachBean buildSearchBean() {
		// Empty text fields become 0, and any other non-numeric text throws NumberFormatException.
		// Distance must be whole-number text, so "12.5" fails. With no tag set, stars default to
		// the ChooseStarMode pick (0 without one) to 5. An unselected course, car type or gearbox is sent as "".
		SeachBean bean = new SeachBean();
		bean.minprice = priceStartEdit.getText().toString().equals("") ? 0 : Double.parseDouble(priceStartEdit.getText().toString());
		bean.maxprice = priceEndEdit.getText().toString().equals("") ? 0 : Double.parseDouble(priceEndEdit.getText().toString());
		bean.distance = distanceEdit.getText().toString().equals("") ? 0 : Integer.parseInt(distanceEdit.getText().toString());
		bean.begindate = minTimeText.getText().toString().trim();
		bean.enddate = maxTimeText.getText().toString().trim();
		// Example: a minimum tag of 2 with no maximum tag gives minstars 2 and maxstars 5; with no
		// minimum tag and 3 returned from ChooseStarMode, minstars is 3.
		bean.minstars = minStarText.getTag() == null ? selectedStar : (Integer) minStarText.getTag();
		bean.maxstars = maxStarText.getTag() == null ? 5 : (Integer) maxStarText.getTag();
		bean.cartype = carType == null ? "" : carType.name;
		bean.coursename = trainCourse == null ? "" : trainCourse.coursename;
		bean.gearbox = gearBox == null ? "" : gearBox.gearboxname;

		return bean;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("fsdafas");
		// Request codes match onClick: 100 for TraincourseList, 200 for ChoostCarMode and 300 for
		// ChooseStarMode; a null intent leaves any earlier choice in place.
		switch (requestCode) {
		case 100:
			if (data != null) {
				trainCourse = (TraincourseBean) data.getSerializableExtra("trainBean");
				if (trainCourse != null) {
					lessionText.setText(trainCourse.coursename);
				}
			}
			break;
		case 200:
			if (data != null) {
				carType = (CarTypeBean) data.getSerializableExtra("carBean");
				if (carType != null) {
					carText.setText(carType.name);
				}
			}
			break;
		case 300:
			if (data != null) {
				// The returned star is only stored, not shown; it reaches the search only through
				// buildSearchBean's fallback for the minimum.
				selectedStar = data.getIntExtra("star", 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Until showGearBoxes has stored a non-empty list, a checked button selects no gearbox.
		if (gearBoxList == null || gearBoxList.isEmpty()) {
			return;
		}
		// A button checked before the list arrives is ignored and not replayed later, so gearBox
		// stays null until the user checks a button again.
		switch (checkedId) {
		case R.id.rb001:
			gearBox = (GearBoxBean) gearBoxList.get(0);
			break;
		case R.id.rb002:
			gearBox = (GearBoxBean) gearBoxList.get(1);
			break;
		case R.id.rb003:
			gearBox = (GearBoxBean) gearBoxList.get(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.evaluate_min_time: {
			new DateTimePicker(this).showPicker(minTimeText, 1);
			break;
		}
		case R.id.evaluate_max_time: {
			new DateTimePicker(this).showPicker(maxTimeText, 1);
			break;
		}
		case R.id.evaluate_min_star: {
			// The star checks in onClick and buildSearchBean read these text views' tags as
			// Integer; a null tag means no bound was picked.
			new StarRatingDialog(this).showPicker(minStarText);
			break;
		}

		case R.id.evaluate_max_star: {
			new StarRatingDialog(this).showPicker(maxStarText);
			break;
		}
		case R.id.evaluate_lay:
			// Each request code here must match a case in onActivityResult; the car screen also
			// receives the extra "type" set to 1.
			startActivityForResult(new Intent(this, ChooseStarMode.class), 300);
			break;
		case R.id.lession_lay: {
			Intent intent = new Intent(this, TraincourseList.class);
			startActivityForResult(intent, 100);
			break;
		}
		case R.id.car_lay: {
			Intent intent = new Intent(this, ChoostCarMode.class);
			intent.putExtra("type", 1);
			startActivityForResult(intent, 200);
			break;
		}
		case R.id.sure:
			// Dates are compared only when both are non-empty, and after() is strict, so equal
			// dates pass. If either text fails to parse as yyyy-MM-dd, the exception is printed
			// and the search still goes through.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				if (!minTimeText.getText().toString().trim().equals("") && !maxTimeText.getText().toString().trim().equals(""))// 起始时间不能晚于结束时间

					if (format.parse(minTimeText.getText().toString().trim()).after(format.parse(maxTimeText.getText().toString().trim()))) {
						App.getInstance().showToastText("时间区间应由小到大");
						return;
					}
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// Star order is checked only when both tags are set: a minimum of 4 with a maximum of
			// 2 is rejected, while a minimum of 4 with no maximum passes and later gets maxstars
			// 5.
			if (minStarText.getTag() != null && maxStarText.getTag() != null && (Integer) minStarText.getTag() > (Integer) maxStarText.getTag()) {// 评价星级起始值不能超过结束值
				App.getInstance().showToastText("评价星级应由小到大");
				return;
			}
			// The caller reads the SeachBean from the "result" extra; finish() follows, which
			// delivers the result.
			setResult(RESULT_OK, new Intent().putExtra("result", buildSearchBean()));

			finish();
			break;

		default:
			break;
		}
	}
}

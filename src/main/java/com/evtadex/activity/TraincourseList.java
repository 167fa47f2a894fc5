/*
 * Shows a coach's training courses as a single-choice list built by ChooseBase and returns the
 * chosen one. onCreate sets the screen's title and mode text, builds the course-list URL from the
 * coachId extra, and loads it behind a progress dialog. Each course in a verified reply becomes a
 * radio button. The sure button returns selectedItem as the trainBean extra with RESULT_OK.
 */
package com.evtadex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;
import com.example.abstracts.ChooseBase;
import com.star.edriver.R;

import java.io.Serializable;
import java.util.List;

public class TraincourseList extends ChooseBase {
	
	/**
	 * The dialog is shown before the request is queued and is cancelled in both callbacks: after
	 * parsing on success, and before the toast on failure.
	 */
	private void loadCourseList(String url, int total) {
		progressDialog = ProgressDialog.show(this, null,
				getResources().getString(R.string.loading));
		RequestQueue requestQueue = SingleRequestQueue.getRequestQueue(this);
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							MsgBean msgBean = (MsgBean) FastJsonUtils.getSingleBean(
									response, MsgBean.class);
							if (msgBean.verification && msgBean != null) {
								List trainCourseList = FastJsonUtils.getBeanList(msgBean.data, TraincourseBean.class);
								items = trainCourseList;
								// itemLabel is set to each course's name just before
								// createRadioButton is called for that index.
								for (int i = 0; i < items.size(); i++) {
									itemLabel = ((TraincourseBean) items.get(i)).coursename;
									createRadioButton(items.get(i), i);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.cancel();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.cancel();
						}
						// Only timeouts get a toast; any other error just closes the dialog.
						if (error instanceof TimeoutError) {
							App.getInstance().showToast(
									R.string.linkTimeOut);
						}
					}
				}, true);
		requestQueue.add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shure:
			Intent intent = new Intent();
			// selectedItem is cast to Serializable, so whatever ChooseBase stored there must
			// implement it.
			intent.putExtra("trainBean", (Serializable)selectedItem);
			setResult(RESULT_OK, intent);
			finish();
			break;

		default:
			// Every other view id is handled by ChooseBase.onClick.
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		title = getString(R.string.traincourse);
		modeText = getString(R.string.lession_alt);
		String coachId = getIntent().getStringExtra("coachId");
		// A missing coachId extra becomes an empty string, so the URL builder never receives null.
		if(coachId == null){
			coachId = "";
		}
		String traincourseUrl = GetData.getTraincourseList(0, 1, 10, 1, coachId);
		loadCourseList(traincourseUrl, 1);
	}
	

}

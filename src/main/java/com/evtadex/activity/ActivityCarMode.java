/*
 * Car chooser built on ChooseBase. onCreate sets the title and mode text, then loads car details
 * for the coach id from the "coachId" extra, showing a progress dialog while the GET request runs.
 */
package com.evtadex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.example.abstracts.ChooseBase;
import com.star.edriver.R;

import java.io.Serializable;

public class ActivityCarMode extends ChooseBase {

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.shure:
			// Confirming returns the base class's selectedItem under "carInfoBean" with RESULT_OK;
			// the cast throws ClassCastException if that item is not Serializable. Every other
			// click is left to ChooseBase.
			setResult(RESULT_OK, new Intent().putExtra("carInfoBean", (Serializable)selectedItem));
			finish();
			break;
		default:
			super.onClick(view);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getString(R.string.choose_car_title);
		modeText = getString(R.string.choose_car);
		
		loadCarInfo(GetData.getCarInfoDetail("", getIntent().getStringExtra("coachId")));
	}

	private void loadCarInfo(String url){
        progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.loading));
        Request<String> request= new StringRequest(Method.GET, 
                url, 
                new CarModeListener(this),
                new CarModeErrorListener(this),true);
        SingleRequestQueue.getRequestQueue(this).add(request);
    }
}

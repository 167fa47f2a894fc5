/*
 * Shows a chooser between two ways of recovering a password and passes the choice to
 * ActivityFindPwd as an int "type" extra. Each click opens that screen and finishes this one, so
 * pressing back from it skips the chooser.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.star.edriver.R;

public class FindPwdFunctionAltDloag extends Activity implements OnClickListener {
	
	private final int emsType = 1;
	private final int cmsType = 2;

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void setClickListeners() {
		findViewById(R.id.ems_find).setOnClickListener(this);
		findViewById(R.id.cms_find).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(this,ActivityFindPwd.class);
		// Only cms_find sends cmsType (2). Any other clicked view, ems_find included, sends
		// emsType (1).
		i.putExtra("type", v.getId() == R.id.cms_find ? cmsType : emsType);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pwd_list);
		setClickListeners();
	}

}

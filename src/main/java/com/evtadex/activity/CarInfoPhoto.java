/*
 * Shows the add_carid_msg layout and looks up its three image views for the ID, insurance and
 * travel photos. onClick matches no view id, so every click falls through to the default branch.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.star.edriver.R;

public class CarInfoPhoto extends Activity implements OnClickListener{

	private ImageView idCarImage,insureImage,travelImage;
	
	private void initViews() {
		idCarImage = (ImageView) findViewById(R.id.idcar_img);
		insureImage= (ImageView) findViewById(R.id.insure_img);
		travelImage = (ImageView) findViewById(R.id.travl_img);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_carid_msg);
		initViews();
	}

}

/*
 * Entry screen: on create it warns when no network is reachable, stores itself in a static slot,
 * wires three buttons and starts an update check. The buttons open another app by package name,
 * open the tabbed MainActivity (closing this screen), or open a web page through an ACTION_VIEW
 * intent. Pressing back ends the whole process.
 */
package com.example.edriver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.quarivia.tool.NetworkUtils;
import com.star.edriver.R;
import com.solvefen.GetUpdate;

public class FirstActivity extends Activity implements View.OnClickListener {

	/**
	 * Assigned only in onCreate and never cleared, so getInstance returns null before the first
	 * create and the most recently created instance after it.
	 */
	private static FirstActivity instance;

	public static FirstActivity getInstance() {
		return instance;
	}

	private TextView titleView;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setBackgroundResource(R.drawable.pic2);
		findViewById(R.id.clz).setOnClickListener(this);
		findViewById(R.id.edriver).setOnClickListener(this);
		findViewById(R.id.comunity).setOnClickListener(this);
		new GetUpdate(this, false).getEdriverUpdate(GetData.getMobleVersion(0));
	}

	@Override
	public void onBackPressed() {
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.clz:
			new GetUpdate(this, false)
					.doStartApplicationWithPackageName("com.chelizi.mm");
			break;
		case R.id.edriver:
			startActivity(new Intent(this, MainActivity.class));
			// Finishing here removes this screen from the back stack, so back from MainActivity
			// does not return to it.
			finish();
			break;
		case R.id.comunity:
			Uri uri = Uri.parse("http://m.wsq.qq.com/263669835");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstactivity);
		// 检测有无网络连接
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NetworkUtils.showNetworkSettingDialog(this);
		}
		// Reached whether or not the network check failed; showing the settings dialog does not
		// stop the rest of onCreate.
		instance = this;
		initViews();
	}
}

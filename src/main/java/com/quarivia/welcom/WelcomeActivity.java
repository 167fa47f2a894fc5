/*
 * Splash screen that, one second after creation, opens the guide the first time a given app
 * version runs, and FirstActivity otherwise. WelcomeHandler then finishes this screen. The
 * per-version flag lives in the "version" preferences file. It is cleared before the guide is
 * scheduled, so the guide shows once per version even if the user leaves early. Native tracing
 * runs from onCreate to onDestroy.
 */
package com.quarivia.welcom;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.widget.ImageView;

import com.quarivia.tool.App;
import com.star.edriver.R;

/**
 * 欢迎页面
 * 
 */
public class WelcomeActivity extends Activity {

	private ImageView imageView;
	/**
	 * These codes must match the case labels in WelcomeHandler.
	 */
	private final int msgMain = 100;
	private final int msgGuide = 200;
	private final int msgRetry = 300;
	private Handler handler = new WelcomeHandler(this);;

	/**
	 * 检查首次运行
	 */
	private void checkFirstRun() {
		imageView = (ImageView) findViewById(R.id.imageView1);
		SharedPreferences config = getSharedPreferences("version",
				Context.MODE_PRIVATE);
		// The default of true treats a missing key as the first run of this version.
		boolean shouldChange = config.getBoolean("version"
				+ App.getInstance().getVersionCode(), true);
		if (shouldChange) {
			config.edit().putBoolean("version"
					+ App.getInstance().getVersionCode(), false).commit();
			handler.sendEmptyMessageDelayed(msgGuide, 1000);
		} else {
			handler.sendEmptyMessageDelayed(msgMain, 1000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		checkFirstRun();
		Debug.startNativeTracing();		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageView = null;
		// Drops a pending delayed launch if the screen is destroyed within the one-second wait.
		handler.removeCallbacksAndMessages(null);
		Debug.stopNativeTracing();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

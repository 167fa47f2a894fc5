package com.obsatec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quarivia.tool.App;

/**
 * Runs while a coach is logged in (started and stopped by the patch broadcast). It keeps location
 * updates going, so App records the coach's path points under the token, which it sets to the
 * coach's id (logout clears it); CoathPathReceiver uploads them.
 */
public class CoachPathServer extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		App.getInstance().keepLocating = true;
		App.getInstance().setToken(String.valueOf(App.getInstance().getLoginBean().uid));
		App.getInstance().startLocation();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		App.getInstance().keepLocating = false;
		App.getInstance().stopLocation();
		super.onDestroy();
	}
}

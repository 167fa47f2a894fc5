/*
 * Runs on its own thread only to post a what=1 message carrying the chosen letter to the
 * activity's callbackHandler, which handles the message on that handler's thread.
 */
package com.evtadex.activity;

import android.os.Message;

class CityLetterThread extends Thread {
	
	private final String letter;
	final ActivityCity activity;

	CityLetterThread(ActivityCity activityCity, String l) {
		activity = activityCity;
		letter = l;
	}

	@Override
	public void run() {
		Message msg = new Message();
        msg.what = 1;
        msg.obj = letter;
        activity.callbackHandler.sendMessage(msg);
	}
	
}

/*
 * Receives letter messages posted by CityLetterThread. For what 1, it scrolls the city list to
 * that letter's first entry and shows the letter in the overlay view.
 */
package com.evtadex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CityMessageHandler extends Handler {
	
	final ActivityCity activity;

	CityMessageHandler(ActivityCity activityCity) {
		activity = activityCity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String str = (String) msg.obj;
			// The letter must be a key in letterIndex. firstItemOffset is added to the stored city
			// index before selecting.
			activity.listView.setSelection((Integer) activity.letterIndex.get(str) + activity.firstItemOffset);
			activity.overlayView.setText(str);
			activity.overlayView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
}

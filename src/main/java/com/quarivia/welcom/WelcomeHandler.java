/*
 * Acts on WelcomeActivity's delayed messages: codes 100 and 300 open FirstActivity, and 200 opens
 * ActivityGuide. Every message, including unknown codes, then finishes the welcome screen.
 */
package com.quarivia.welcom;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.edriver.FirstActivity;

class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(final WelcomeActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100:
			activity.startActivity(new Intent(activity, FirstActivity.class));
			break;
		case 200:
			activity.startActivity(new Intent(activity, ActivityGuide.class));
			break;
		case 300:
			activity.startActivity(new Intent(activity, FirstActivity.class));
			break;
		default:
			break;
		}
		activity.finish();
	}

}

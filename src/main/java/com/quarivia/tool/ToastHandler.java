/*
 * Shows toasts for App on the thread the handler was created on, reusing the one Toast held in
 * app.toast; only messages with what set to 1 are shown, using the text of msg.obj.
 */
package com.quarivia.tool;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
	final App app;

	ToastHandler(App app) {
		this.app = app;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The first message creates the Toast and later ones replace its text, so a new
			// message updates the visible toast instead of queuing another.
			if (app.toast == null)
				app.toast = Toast.makeText(app.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
			else
				app.toast.setText(msg.obj.toString());
			app.toast.show();
		default:
			break;
		}
	}
}

/*
 * Dialog button listener that closes the QR code page whichever button is pressed.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final ActivityQrCode activity;

	FinishOnClickListener(ActivityQrCode activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

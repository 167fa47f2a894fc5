package com.evtadex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "确定" on the scan result: a web address is opened in the browser. The scan screen then closes.
 */
class ScanResultOkListener implements DialogInterface.OnClickListener {

	final ActivityQrCode activity;
	private final String scanResult;

	ScanResultOkListener(ActivityQrCode activity, String scanResult) {
		this.activity = activity;
		this.scanResult = scanResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (scanResult != null && (scanResult.startsWith("http://") || scanResult.startsWith("https://"))) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult)));
		}
		activity.finish();
	}
}

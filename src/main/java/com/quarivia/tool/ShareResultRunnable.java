/*
 * Runs on the dialog's handler and turns a result code into a toast; on success in mode 1 it may
 * also record participation.
 */
package com.quarivia.tool;

import android.widget.Toast;

import com.android.netWotk.GetData;

class ShareResultRunnable implements Runnable {
	final ShareDialog dialog;
	private int resultCode;

	ShareResultRunnable(ShareDialog sharedialog, int resultCode) {
		dialog = sharedialog;
		this.resultCode = resultCode;
	}

	public void run() {
		// Code 1 means failure and code 2 means success, as posted by ShareResultListener; any
		// other code does nothing.
		switch (resultCode) {
		case 1:
			Toast.makeText(dialog.getContext(), "分享失败", 0).show();
			break;
		case 2:

			if (dialog.shareMode == 1 && App.getInstance().getLoginBean() != null) {// 活动
				// Only a logged-in user's share is recorded.
				String url = GetData.setParticipate(App.getInstance()
						.getLoginBean().uid);
				dialog.postRequest(url);
			}
			Toast.makeText(dialog.getContext(), "分享成功", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}

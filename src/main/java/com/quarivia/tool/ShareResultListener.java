/*
 * Receives ShareSDK results for the dialog. Completion and error each post a ShareResultRunnable,
 * with code 2 or 1, to the dialog's handler so the toast runs on that handler's thread, and then
 * cancel the dialog; a user cancel is ignored.
 */
package com.quarivia.tool;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
	final ShareDialog dialog;

	ShareResultListener(ShareDialog sharedialog) {
		dialog = sharedialog;
	}

	public void onCancel(Platform platform, int action) {
	}

	public void onComplete(Platform platform, int action, HashMap result) {
		dialog.handler.post(new ShareResultRunnable(dialog, 2));
		dialog.cancel();
	}

	public void onError(Platform platform, int action, Throwable throwable) {
		dialog.handler.post(new ShareResultRunnable(dialog, 1));
		dialog.cancel();
	}
}

/*
 * Starts a fresh ShareImageTask whenever the dialog's icon load ends, and keeps it in the dialog's
 * imageTask field.
 */
package com.quarivia.tool;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ShareImageLoadingListener extends SimpleImageLoadingListener {

	final ShareDialog dialog;

	ShareImageLoadingListener(ShareDialog sharedialog) {
		dialog = sharedialog;
	}

	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}

	/**
	 * Cancels any earlier task so only the newest runs, then passes it the loaded bitmap.
	 */
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		dialog.imageTask.execute(loadedImage);
	}

	/**
	 * A failed load still starts a task, with no bitmap argument.
	 */
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		dialog.imageTask.execute();
	}

	/**
	 * A cancelled load is handled the same way as a failure: the old task is cancelled and a new
	 * one runs with no argument.
	 */
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		dialog.imageTask.execute();
	}
}

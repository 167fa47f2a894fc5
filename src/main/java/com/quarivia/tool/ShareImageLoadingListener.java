package com.quarivia.tool;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Each of the three overriding callbacks cancels any running ShareImageTask before starting a new
 * one. Only the latest task is kept on the dialog.
 */
class ShareImageLoadingListener extends com.nostra13.universalimageloader.core.assist.f {

	final ShareDialog dialog;

	ShareImageLoadingListener(ShareDialog sharedialog) {
		dialog = sharedialog;
	}

	public void a(String imageUri, View view) {
		super.a(imageUri, view);
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		// Hands the delivered bitmap to the task.
		dialog.imageTask.execute(loadedImage);
	}

	public void a(String imageUri, View view, FailReason failReason) {
		super.a(imageUri, view, failReason);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		// Starts the task without a bitmap.
		dialog.imageTask.execute();
	}

	public void b(String imageUri, View view) {
		super.b(imageUri, view);
		if (dialog.imageTask != null) {
			dialog.imageTask.cancel(true);
		}
		dialog.imageTask = new ShareImageTask(dialog);
		// Also starts the task without a bitmap.
		dialog.imageTask.execute();
	}
}

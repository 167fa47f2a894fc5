// Thin class under universal-image-loader 1.8's obfuscated name core.assist.f (SimpleImageLoadingListener):
// extends the served SimpleImageLoadingListener and hands its callbacks on to the obfuscated methods
// a(uri,view) started, a(uri,view,bitmap) complete, a(uri,view,failReason) failed, b(uri,view) cancelled.
package com.nostra13.universalimageloader.core.assist;

import android.graphics.Bitmap;
import android.view.View;

public class f extends SimpleImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, failReason);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		b(imageUri, view);
	}

	public void a(String imageUri, View view) {
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	public void a(String imageUri, View view, FailReason failReason) {
	}

	public void b(String imageUri, View view) {
	}
}

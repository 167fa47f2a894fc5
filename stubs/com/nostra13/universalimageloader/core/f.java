// Thin class under universal-image-loader 1.8's obfuscated name core.f (DisplayImageOptions.Builder): each
// call hands on to the served DisplayImageOptions.Builder; a() builds a core.d around the result.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f {

	private final DisplayImageOptions.Builder a = new DisplayImageOptions.Builder();

	/** showStubImage: drawable shown while loading. */
	public f a(int imageRes) {
		a.showStubImage(imageRes);
		return this;
	}

	/** showImageForEmptyUri. */
	public f b(int imageRes) {
		a.showImageForEmptyUri(imageRes);
		return this;
	}

	/** showImageOnFail. */
	public f c(int imageRes) {
		a.showImageOnFail(imageRes);
		return this;
	}

	/** cacheInMemory. */
	public f a(boolean cache) {
		a.cacheInMemory(cache);
		return this;
	}

	/** cacheOnDisc. */
	public f b(boolean cache) {
		a.cacheOnDisc(cache);
		return this;
	}

	public f a(ImageScaleType scaleType) {
		a.imageScaleType(scaleType);
		return this;
	}

	public f a(Bitmap.Config config) {
		a.bitmapConfig(config);
		return this;
	}

	public f a(BitmapDisplayer displayer) {
		a.displayer(displayer);
		return this;
	}

	/** build. */
	public d a() {
		return new d(a.build());
	}
}

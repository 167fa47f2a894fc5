// Thin class under universal-image-loader 1.8's obfuscated name core.g (ImageLoader): one shared instance
// that hands init and displayImage on to the served ImageLoader.getInstance().
package com.nostra13.universalimageloader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class g {

	private static final g b = new g();

	/** getInstance. */
	public static g a() {
		return b;
	}

	/** init. */
	public void a(h configuration) {
		ImageLoader.getInstance().init(configuration.a);
	}

	/** displayImage. */
	public void a(String uri, ImageView imageView, d options) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.a);
	}

	/** displayImage. */
	public void a(String uri, ImageView imageView, d options, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.a, listener);
	}
}

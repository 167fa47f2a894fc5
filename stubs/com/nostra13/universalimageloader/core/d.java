// Thin class under universal-image-loader 1.8's obfuscated name core.d (DisplayImageOptions): holds the
// served DisplayImageOptions that core.f builds, so core.g can hand it to the served ImageLoader.
package com.nostra13.universalimageloader.core;

public class d {

	final DisplayImageOptions a;

	d(DisplayImageOptions options) {
		this.a = options;
	}
}

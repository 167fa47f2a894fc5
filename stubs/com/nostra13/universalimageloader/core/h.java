// Thin class under universal-image-loader 1.8's obfuscated name core.h (ImageLoaderConfiguration): holds the
// served ImageLoaderConfiguration that core.j builds.
package com.nostra13.universalimageloader.core;

public class h {

	final ImageLoaderConfiguration a;

	h(ImageLoaderConfiguration configuration) {
		this.a = configuration;
	}
}

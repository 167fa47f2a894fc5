// Thin class under universal-image-loader 1.8's obfuscated name b.e (utils.StorageUtils): a(Context) hands
// on to the served StorageUtils.getCacheDirectory.
package com.nostra13.universalimageloader.b;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class e {

	private e() {
	}

	public static File a(Context context) {
		return StorageUtils.getCacheDirectory(context);
	}
}

// Thin class under universal-image-loader 1.8's obfuscated name b.d (utils.L): a(Throwable,String) hands on
// to the served L.e.
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.utils.L;

public final class d {

	private d() {
	}

	public static void a(Throwable throwable, String message) {
		L.e(throwable, message);
	}
}

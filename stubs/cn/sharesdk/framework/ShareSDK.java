// Stand-in for ShareSDK 2.x's ShareSDK: no share service; getPlatform gives a Platform stand-in by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}
}

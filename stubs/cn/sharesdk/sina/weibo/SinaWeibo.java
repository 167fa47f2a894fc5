// Stand-in for ShareSDK 2.x's SinaWeibo platform: its NAME for ShareSDK.getPlatform and its ShareParams.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";

	public static class ShareParams extends Platform.ShareParams {
	}
}

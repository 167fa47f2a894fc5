// Stand-in for ShareSDK 2.x's Wechat platform: its NAME for ShareSDK.getPlatform and its ShareParams.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {

	public static final String NAME = "Wechat";

	public static class ShareParams extends Platform.ShareParams {
	}
}

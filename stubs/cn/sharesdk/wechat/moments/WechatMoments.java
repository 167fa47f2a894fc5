// Stand-in for ShareSDK 2.x's WechatMoments platform: its NAME for ShareSDK.getPlatform and its ShareParams.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {

	public static final String NAME = "WechatMoments";

	public static class ShareParams extends Platform.ShareParams {
	}
}

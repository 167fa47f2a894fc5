// Stand-in for ShareSDK 2.x's QZone platform: its NAME for ShareSDK.getPlatform and its ShareParams.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {

	public static final String NAME = "QZone";

	public static class ShareParams extends Platform.ShareParams {
	}
}

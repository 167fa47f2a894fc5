// Stand-in for ShareSDK 2.x's WechatMoments.ShareParams under its obfuscated name wechat.a.b.
package cn.sharesdk.wechat.a;

import cn.sharesdk.framework.Platform;

public class b extends Platform.ShareParams {
}

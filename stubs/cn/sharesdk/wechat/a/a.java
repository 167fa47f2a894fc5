// Stand-in for ShareSDK 2.x's WechatMoments platform under its obfuscated name wechat.a.a: field a = NAME.
package cn.sharesdk.wechat.a;

public class a {

	public static final String a = "WechatMoments";
}

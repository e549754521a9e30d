// Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments): the name ShareSDK.getPlatform knows this platform by.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

// Stand-in for ShareSDK (cn.sharesdk.wechat.favorite.WechatFavorite): the name ShareSDK.getPlatform knows this platform by.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}

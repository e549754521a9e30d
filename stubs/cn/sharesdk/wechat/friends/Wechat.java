// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the name ShareSDK.getPlatform knows this platform by.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

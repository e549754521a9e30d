// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the name ShareSDK.getPlatform knows this platform by.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}

// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out the share platforms by name (see Platform).
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}

// Stand-in for ShareSDK's Wechat platform (微信): only its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

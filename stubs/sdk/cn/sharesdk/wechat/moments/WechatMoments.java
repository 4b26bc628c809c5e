// Stand-in for ShareSDK's WechatMoments platform (朋友圈): only its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

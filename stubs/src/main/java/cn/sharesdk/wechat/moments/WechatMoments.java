// Stand-in for the share SDK's WeChat-moments platform (cn.sharesdk.wechat.moments.WechatMoments),
// which no registry serves. Only its name is used, as OnekeyShare's platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

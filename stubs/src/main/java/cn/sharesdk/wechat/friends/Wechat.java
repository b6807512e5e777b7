// Stand-in for the share SDK's WeChat-friends platform (cn.sharesdk.wechat.friends.Wechat), which no
// registry serves. Only its name is used, as OnekeyShare's platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

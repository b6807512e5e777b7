// Stand-in for the share SDK's QQ platform (cn.sharesdk.tencent.qq.QQ), which no registry serves.
// Only its name is used, as OnekeyShare's platform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}

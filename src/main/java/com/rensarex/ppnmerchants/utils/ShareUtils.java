/*
 * Assembles share content (text, title, link and image) and sends it through ShareSDK's one-key
 * share to WeChat, WeChat Moments or QQ. The five-argument constructor fills in defaults and then
 * builds a bottom dialog. Each of that dialog's three entries routes through onClick to showShare
 * and then closes the dialog. immediateShare skips the dialog and shares straight to a named
 * platform. Both constructors initialise ShareSDK before any share is made.
 */
package com.rensarex.ppnmerchants.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.rensarex.ppnmerchants.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareUtils implements View.OnClickListener {
    private Context mContext;
    private View shareView;

    private LinearLayout ly_weixin;
    private LinearLayout ly_qq;
    private LinearLayout ly_wxpyq;

    FormBotomDialogBuilder builder;
    private String imageURL;
    private String customText;
    private String title;
    private String url;
    private boolean silent;

    /**
     * This constructor never calls init, so builder stays null and shareShow shows its error toast
     * instead of a dialog.
     */
    public ShareUtils(Context context) {
        mContext = context;
        customText = "";
        imageURL = null;
        ShareSDK.initSDK(mContext);
        // Replaces the null set above with a fixed local file path, which becomes the share image.
        imageURL = "/sdcard/fitnessgo/sharelogo/share_logo";

    }

    public ShareUtils(Context context, String title, String shareText, String url, String imgvUrl) {
        customText = "";
        imageURL = null;
        mContext = context;
        ShareSDK.initSDK(mContext);
        if (shareText == null || shareText.equals("")) {
            // When no text is given, the invitation uses the stored real name, or the nickname if
            // the real name is empty; each getUserInfo call reparses the saved JSON.
            if (UserManger.getUserInfo().getRet().getReal_name() == null || UserManger.getUserInfo().getRet().getReal_name().equals("")) {
                customText = "我是" + UserManger.getUserInfo().getRet().getNickname() + "," + "邀你一起赚大钱~";
            } else {
                customText = "我是" + UserManger.getUserInfo().getRet().getReal_name() + "," + "邀你一起赚大钱~";
            }
        } else {
            customText = shareText;
        }
        if (title == null || title.equals("")) {
            this.title = context.getResources().getString(R.string.app_name);
        } else {
            this.title = title;
        }

        // A null url becomes empty, and showShare then sets no link.
        if (TextUtils.isEmpty(url)) {
            this.url = "";
        } else {
            this.url = url;
        }
        // The image is taken as given; a null here means showShare attaches no image.
        imageURL = imgvUrl;
        // Builds the dialog now so that shareShow has something to display.
        init();
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @SuppressWarnings("deprecation")
    public void immediateShare(String name, String title, String text, String url) {
        if (text == null || text.equals("")) {
            customText = "我是" + UserManger.getUserInfo().getRet().getReal_name() + "," + "邀你一起赚大钱~";
        } else {
            customText = text;
        }
        if (title == null || title.equals("")) {
            this.title = mContext.getResources().getString(R.string.app_name);
        } else {
            this.title = title;
        }
        this.url = url;
        showShare(false, true, name, imageURL, customText, this.title, url);
    }

    /**
     * The view ids wired here must match the cases in onClick, or taps do nothing.
     */
    private void init() {
        shareView = LayoutInflater.from(mContext).inflate(
                R.layout.window_share_layout, null, false);
        ly_weixin = (LinearLayout) shareView.findViewById(R.id.ll_weixin);
        ly_qq = (LinearLayout) shareView.findViewById(R.id.ll_qq);
        ly_wxpyq = (LinearLayout) shareView.findViewById(R.id.ll_weixin_pyq);
        builder = new FormBotomDialogBuilder(mContext);
        builder.setFB_AddCustomView(shareView);

        ly_weixin.setOnClickListener(this);
        ly_qq.setOnClickListener(this);
        ly_wxpyq.setOnClickListener(this);
    }

    public void shareShow() {
        // builder is set only by init, so this branch covers objects made with the one-argument
        // constructor.
        if (builder == null) {
            Toast.makeText(mContext, "分享出错，请检查代码", Toast.LENGTH_SHORT).show();
        } else {
            builder.show();
        }
    }

    public void shareDismiss() {
        builder.dismiss();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Each entry shares the text, title, url and image stored on this object.
        switch (v.getId()) {
            case R.id.ll_weixin:
                showShare(false, true, Wechat.NAME, imageURL, customText, title, url);
                break;
            case R.id.ll_weixin_pyq:
                showShare(false, true, WechatMoments.NAME, imageURL, customText, title, url);
                break;
            case R.id.ll_qq:
                showShare(false, true, QQ.NAME, imageURL, customText, title, url);
                break;
            default:
                break;
        }
        // The dialog closes after any click, including ids that match no case.
        builder.dismiss();
    }

    @SuppressWarnings("deprecation")
    public void showShare(boolean silent, boolean captureView, String platform, String iconUrl, String text, String appName, String share_url) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(appName);
        oks.setText(text);
        // One link serves as the content url, the title link and the site link; a null or empty
        // link sets none of them.
        if (share_url != null && !share_url.equals("")) {
            oks.setUrl(share_url);
            oks.setTitleUrl(share_url);
            oks.setSiteUrl(share_url);
        }
        // 已保存本地logo时用本地路径，否则按网络图片地址分享
        if (iconUrl != null && !iconUrl.equals("") && SaveDrawale.isSaveLogo()) {
            // A null or empty iconUrl skips both branches, so the share goes out with no image.
            oks.setImagePath(iconUrl);
        } else if (iconUrl != null && !iconUrl.equals("")) {
            oks.setImageUrl(iconUrl);
        }
        oks.setSilent(silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Dialog mode and disabled SSO apply to every share, whatever the platform.
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.show(mContext);
    }

    private byte[] InputStreamToByte(InputStream is) {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte imgdata[] = null;
        try {
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            imgdata = bytestream.toByteArray();
            bytestream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgdata;
    }

}

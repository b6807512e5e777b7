// Stand-in for the share SDK's one-step share (cn.sharesdk.onekeyshare.OnekeyShare), which no
// registry serves. show hands the title, text, link and image to the platform's share chooser
// (Intent.ACTION_SEND inside Intent.createChooser). An image URL is added to the text.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String platform;

    public OnekeyShare() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The chooser carries one link, the one given to setUrl.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    /**
     * The image goes as the address given to setImageUrl.
     */
    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The chooser always asks the user.
     */
    public void setSilent(boolean silent) {
    }

    /**
     * Used as the chooser's title; the user picks the app.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        append(body, text);
        append(body, url);
        append(body, imageUrl);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, platform != null ? platform : title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}

// Stand-in for the share SDK's one-step share (cn.sharesdk.onekeyshare.OnekeyShare), which no
// registry serves. show hands the title, text, link and image to the platform's share chooser
// (Intent.ACTION_SEND inside Intent.createChooser). A local image goes through the media store so
// the receiving app may read it; an image URL is added to the text.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String imagePath;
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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).isFile()) {
            String stored = null;
            try {
                stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, title, null);
            } catch (Exception e) {
                stored = null;
            }
            if (stored != null) {
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(stored));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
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

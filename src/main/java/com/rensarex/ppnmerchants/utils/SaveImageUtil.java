/*
 * Writes a bitmap to the shared gallery: it inserts a new image entry named after the current time
 * in milliseconds, opens an output stream on it, and compresses the bitmap into it as a
 * full-quality JPEG. Any failure on the way, including a null entry or stream, ends in a failure
 * toast instead of an exception.
 */
package com.rensarex.ppnmerchants.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG in the gallery: a new media store entry under Pictures, written through
 * the content resolver.
 */
public class SaveImageUtil {

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android 10; on earlier versions the media store
                // picks the folder.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = uri == null ? null : context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new IllegalStateException("no gallery entry");
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}

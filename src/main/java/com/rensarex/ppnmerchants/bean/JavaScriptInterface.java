/*
 * Bridges a web page to a native image viewer: page script calls openImage with one image string,
 * which is put in a one-item list under the pics key and used to start ShowBigImageAty.
 */
package com.rensarex.ppnmerchants.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import java.util.ArrayList;

public class JavaScriptInterface {
    private Context context;
    private ArrayList<String> imgs = new ArrayList<>();
    public JavaScriptInterface(Context context) {
        this.context = context;
    }
    @JavascriptInterface
    public void openImage(String img) {
        Log.i("TAG", "响应点击事件!");
        // Clearing first leaves only the latest image, since the same list field is reused on
        // every call.
        imgs.clear();
        imgs.add(img);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pics", imgs);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, ShowBigImageAty.class);
        context.startActivity(intent);
    }
}

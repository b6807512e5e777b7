package com.rensarex.ppnmerchants.bean;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for pages shown with the "imagelistner" bridge (JavaScriptInterface). When a page
 * has loaded, every image on it is made to call imagelistner.openImage(src) when tapped.
 */
public class MyWebViewClient extends WebViewClient {
    private WebView webView;

    public MyWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        addImageClickListener();
    }

    private void addImageClickListener() {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){"
                + "window.imagelistner.openImage(this.src);"
                + "}"
                + "}"
                + "})()");
    }
}

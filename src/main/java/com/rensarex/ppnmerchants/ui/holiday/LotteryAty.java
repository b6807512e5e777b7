/*
 * Shows a lottery web page for the signed-in shop and lets the user share it from the toolbar
 * menu. initData sets up the WebView and loads a URL built from the user's sid. requestData asks
 * the server for share details, and onSuccess stores them in four fields that the menu handler
 * later passes to ShareUtils. While the page loads, its progress drives the progress bar, and its
 * title becomes the toolbar title.
 */
package com.rensarex.ppnmerchants.ui.holiday;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.android.frame.http.HttpUtils;
import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Active;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.ShareUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class LotteryAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.down_progress)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_content)
    WebView tvContent;
    /**
     * These share details start empty and are filled only when the request with code 0 succeeds,
     * so sharing before that passes empty strings.
     */
    String share_url = "";
    String imgv_url = "";
    String share_title = "";
    String share_text = "";

    @Override
    public int getLayoutId() {
        return R.layout.lottery_aty;
    }

    @Override
    public void initData() {
        //初始化toolbar
        initToolbar(mToolbar, "");
        initWebView();
        // The sid goes into the URL path, so UserManger must already hold a user with a ret. The
        // URL is passed through HttpUtils.toServerUrl before it is loaded.
        tvContent.loadUrl(HttpUtils.toServerUrl("http://api.merchant.example/home/active/shopzhuanpan/yid/3/sid/" + UserManger.getUserInfo().getRet().getSid() + ".html"));
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The 0 passed here is the request code that comes back as what in onSuccess, where it
        // selects the case that reads the share fields.
        new Active().shopshare(this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                share_url = AppJsonUtil.getString(result, "url");
                imgv_url = AppJsonUtil.getString(result, "pic");
                share_title = AppJsonUtil.getString(result, "title");
                share_text = AppJsonUtil.getString(result, "dec");
                break;
            default:
                break;
        }
        super.onSuccess(result, call, response, what);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_lottery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share_lottery) {
            new ShareUtils(LotteryAty.this, share_title, share_text, share_url, imgv_url).shareShow();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initWebView() {
        tvContent.getSettings().setJavaScriptEnabled(true);
        tvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvContent.getSettings().setUseWideViewPort(true);
        //适应内容大小
        tvContent.getSettings().setLoadWithOverviewMode(true);
        tvContent.getSettings().setSupportZoom(true);
        tvContent.getSettings().setLoadsImagesAutomatically(true);
        tvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is done, so the bar is hidden. Any lower value shows the bar and
                // sets its progress, so 40 fills it to 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This replaces the empty title that initData set with the page's own title.
                initToolbar(mToolbar, title);
            }
        });
        // With a plain WebViewClient, links open inside this WebView instead of being handed to
        // another app.
        tvContent.setWebViewClient(new WebViewClient());
    }
}

/*
 * Shows the about screen. initData sets the title and the installed version name. requestData asks
 * the server for the about info under request code 0. onSuccess then fills the introduction from
 * the HTML "content" field and keeps the "phone" field. Tapping the phone row opens the dialer
 * with that number, and the feedback row opens FeedbackAty.
 */
package com.rensarex.ppnmerchants.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.update.DownloaderUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关于我们
 */
public class AboutAty extends BaseAty {

    @Bind(R.id.tv_version)
    TextView tvVersion;//版本
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.about_us_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "关于我们");
        // The version name gets a "V" prefix, so 1.2.0 shows as V1.2.0.
        tvVersion.setText("V" + DownloaderUtil.getVersionName(this));
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The 0 is the what code that onSuccess switches on to recognise this response.
        new Shop().about(this, 0);
    }

    @OnClick({R.id.relatively_phone, R.id.relatively_feedback})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relatively_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Before the about response arrives, phone is still empty and the URI is
                // just "tel:".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;

            case R.id.relatively_feedback:
                startActivity(FeedbackAty.class, null);
                break;

        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Html.fromHtml turns the server's HTML into styled text for the TextView.
                tvIntroduction.setText(Html.fromHtml(AppJsonUtil.getString(result, "content")));
                phone = AppJsonUtil.getString(result, "phone");
                break;

        }
        // The base handler runs after the switch for every what value.
        super.onSuccess(result, call, response, what);
    }

    String phone = "";

}

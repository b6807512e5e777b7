/*
 * Shows a points introduction text fetched from the server. After the toolbar is set up,
 * requestData sends a Shop.explain request tagged 0, and onSuccess fills the title and an
 * HTML-formatted body from the JSON reply before passing control to the base class. On API 23 and
 * later a scroll listener only logs scroll offsets.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分介绍界面
 */
public class MineHelpAty extends BaseAty {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.mine_help_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "积分介绍");


        //滑动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23 (M), hence the version check;
            // older devices simply get no scroll logging.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Logger.i("滑动距离" + oldScrollY + "/" + scrollY);
                }
            });
        }

    }

    @Override
    public void requestData() {
        // The 0 passed to explain is the tag that comes back as what in onSuccess.
        showLoadingContent();
        new Shop().explain(this, 0);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {

        switch (what) {
            case 0:

                // Both fields are read by key from the raw JSON string.
                tvTitle.setText(AppJsonUtil.getString(result, "title"));
                // Html.fromHtml turns the content field's markup into styled text, so the server
                // can send formatting rather than plain text.
                tvContent.setText(Html.fromHtml(AppJsonUtil.getString(result, "content")));

                break;
        }
        // The base class is called after the views are filled, whatever the tag.
        super.onSuccess(result, call, response, what);
    }

}

/*
 * Shows the merchant's available and total limits. requestData shows a loading state and asks the
 * server for the limits with the session id, and onSuccess with request code 0 writes the "keyong"
 * and "total" values into the two text views.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的额度
 */
public class MyLimitAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_usable_limit)
    TextView tvUsableLimit;
    @Bind(R.id.tv_always_limit)
    TextView tvAlwaysLimit;

    @Override
    public int getLayoutId() {
        return R.layout.mylimit_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的额度");
    }

    @Override
    public void requestData() {
        // The loading content is shown before the request so that the screen is not blank while it
        // waits.
        showLoadingContent();
        // Request code 0 is the only case handled in onSuccess.
        new Yingye().edu(UserManger.getUserInfo().getRet().getSid(), MyLimitAty.this, 0);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                tvUsableLimit.setText(AppJsonUtil.getString(result,"keyong"));
                tvAlwaysLimit.setText(AppJsonUtil.getString(result,"total"));
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}

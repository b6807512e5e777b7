/*
 * Password-setting screen: takes the phone number from the intent, checks that both password
 * inputs are filled, and sends them with Shop.resetPwd. A reply with request code 0 shows the
 * server's message and returns to LoginAty.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置密码页面
 */
public class SetPwdAty extends BaseAty {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRepassword;
    @Bind(R.id.fbtn_complete)
    FButton fbtnComplete;

    String phone = "";
    String password = "";
    String repassword = "";

    @Override
    public int getLayoutId() {
        return R.layout.setpwd_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "设置密码");
        // There is no extras check here: a missing "phone" extra leaves phone null, and it is sent
        // as is.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                Intent intent = new Intent(this, LoginAty.class);
                // If a LoginAty is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
                // screens above it, this one included, and brings it forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.fbtn_complete})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_complete:
                setpw();
                break;
        }
    }

    private void setpw() {
        password = etPassword.getText().toString();
        repassword = etRepassword.getText().toString();
        // The checks run in order: an empty password shows the first prompt even when the
        // confirmation is filled.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(repassword)) {
            showToast("请确认密码");
        } else {
            // The loading dialog opens before the request, and the reply comes back to onSuccess
            // under request code 0.
            showLoadingDialog("");
            new Shop().resetPwd(phone, password, repassword, this, 0);
        }
    }
}

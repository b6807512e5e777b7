/*
 * Sets up the forgot-password screen. initData titles the toolbar and builds a MyCount tied to the
 * get-code button. onDestroy cancels that countdown so it stops touching the button once the
 * screen is gone. Both buttons route their taps to onClick.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.MyCount;

import info.hoang8f.widget.FButton;

/**
 * 功能：忘记登录密码
 */
public class ForgetPasswordAty extends BaseAty {

    @Bind(R.id.tv_phone)
    TextView tvPhone;                   // 手机号
    @Bind(R.id.edit_get_verify)
    EditText editVerify;                // 验证码
    @Bind(R.id.edit_set_password)
    EditText editSetPassword;           // 输入新密码
    @Bind(R.id.edit_confirm_password)
    EditText editConfirmPassword;       // 确认新密码
    @Bind(R.id.fbtn_get_verify)       // 获取验证码
            FButton fbtnGetVerify;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.forget_logon_password_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "忘记登录密码");
        // 60000 ms in total with a 1000 ms interval gives a one-minute countdown that ticks each
        // second; the button is passed in so the countdown can update it.
        myCount = new MyCount(60000, 1000, fbtnGetVerify);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer while the button it updates still
        // exists.
        myCount.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.fbtn_get_verify, R.id.fbtn_forget_password_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }
}

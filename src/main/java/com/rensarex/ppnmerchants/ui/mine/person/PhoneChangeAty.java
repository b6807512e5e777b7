/*
 * First step of changing the phone number: the user proves they own the current one. The stored
 * number is shown masked. Code 0 sends a verification code to it and starts a 60-second button
 * countdown. Code 1 checks the typed code and then opens PhoneBindAty to enter the new number.
 * Both requests use the phone read from UserManger in initData.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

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
import com.rensarex.ppnmerchants.utils.MyCount;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更换新手机号码
 */
public class PhoneChangeAty extends BaseAty {

    @Bind(R.id.m_toolbar) Toolbar mToolbar;
    @Bind(R.id.tv_phone) TextView tvPhone; // 手机号码
    @Bind(R.id.edit_get_verify) EditText editVerify; // 验证码
    @Bind(R.id.fbtn_get_verify) FButton fbtnGetVerify; // 获取验证码

    MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.phone_change_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "更换手机号码");
        myCount = new MyCount(1000 * 60, 1000, fbtnGetVerify);
        // The stored number is read once, so both the send and check requests target the account's
        // current phone.
        phone = UserManger.getUserInfo().getRet().getPhone();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            // Indices 3 to 6 are masked. For example, 12345678901 becomes 123****8901. A number
            // shorter than four characters is shown unchanged.
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        tvPhone.setText(sb);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        myCount.cancel();
        super.onDestroy();
    }

    /**
     * The field initializer runs at construction, before initData, so the "" is always replaced by
     * the stored phone.
     */
    private String phone = "";

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0: // 发送验证码
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                myCount.start();
                break;

            case 1: // 检查验证码
                // This screen is not finished here. PhoneBindAty's CLEAR_TOP return to
                // MainActivity removes it when it sits above MainActivity in the task.
                startActivity(PhoneBindAty.class, null);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_get_verify, R.id.fbtn_change_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fbtn_get_verify:
                sendCode();
                break;
            case R.id.fbtn_change_phone: // 下一步
                checkCode();
                break;
        }
    }

    /**
     * There is no input check, because the number comes from the stored account rather than from
     * the user.
     */
    private void sendCode() {
        showLoadingDialog("");
        new Shop().resetsendCode(phone, PhoneChangeAty.this, 0);
    }

    private void checkCode() {
        String code = editVerify.getText().toString();
        // Only an empty code is rejected here. Whether the code is correct is decided by the
        // server's code 1 response.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        showLoadingDialog("");
        new Shop().checkCode(phone, code, PhoneChangeAty.this, 1);
    }
}

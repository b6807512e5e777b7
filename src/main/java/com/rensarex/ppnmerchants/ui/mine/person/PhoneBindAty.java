/*
 * Binds a new phone number to the account through a chain of requests told apart by request code.
 * Code 0 sends a verification code to the entered number and starts a countdown on the get-code
 * button. Code 1 checks the typed code, and its success immediately sends code 2, which changes
 * the account's phone on the server. Code 2's success saves the number into the stored user and
 * returns to MainActivity. phoneNum is captured when the code is requested and reused by later
 * steps, so editing the field afterwards does not change which number is checked or bound.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.utils.MyCount;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定手机号
 */
public class PhoneBindAty extends BaseAty {

    @Bind(R.id.m_toolbar) Toolbar mToolbar;
    @Bind(R.id.edit_new_phone) EditText editPhone; // 手机号码
    @Bind(R.id.edit_get_verify) EditText editVerify; // 验证码
    @Bind(R.id.fbtn_get_verify) FButton fbtnGetVerify;

    /**
     * The countdown drives fbtnGetVerify. It is created in initData, started after each successful
     * code send and cancelled in onDestroy.
     */
    MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.phone_binding_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "绑定手机号码");
        // The total is 1000 * 60 = 60000 ms with a 1000 ms step, so the button counts down 60
        // ticks.
        myCount = new MyCount(1000 * 60, 1000, fbtnGetVerify);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is gone.
        myCount.cancel();
        super.onDestroy();
    }

    /**
     * Empty until a valid number is captured by the get-code tap. An empty value fails isMobile,
     * so binding is refused until a code has been requested.
     */
    String phoneNum = "";
    String code = "";

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0: // send code
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                myCount.start();
                break;

            case 1: // 验证验证码
                // The bind request runs only after the server accepts the code, and it uses the
                // number the code was sent to.
                new Shop().changePhone(UserManger.getUserInfo().getRet().getSid(),
                        phoneNum, PhoneBindAty.this, 2);
                break;

            case 2: // 绑定手机号码
                UserInfo userInfo = UserManger.getUserInfo();
                // The cached user is changed and then saved back, so other screens reading
                // UserManger see the new number.
                userInfo.getRet().setPhone(phoneNum);
                UserManger.setUserInfo(userInfo);
                // CLEAR_TOP returns to an existing MainActivity and removes this screen and any
                // phone screens above it in the task.
                Intent intent = new Intent(this, MainActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }

        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_get_verify, R.id.fbtn_binding_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fbtn_get_verify: // 点击获取验证码
                // The number is taken before validation, so an invalid entry still overwrites
                // phoneNum and blocks binding until a valid number is requested.
                phoneNum = editPhone.getText().toString();
                if (Toolkit.isMobile(phoneNum)) {
                    showLoadingDialog("");
                    new Shop().resetsendCode(phoneNum, PhoneBindAty.this, 0);
                } else {
                    showToast("请输入正确的手机号");
                }

                break;
            case R.id.fbtn_binding_phone: // 绑定手机号
                code = editVerify.getText().toString();
                // This checks the captured phoneNum, not the current text of editPhone. Binding
                // therefore needs a prior get-code tap with a valid number.
                if (!Toolkit.isMobile(phoneNum)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    showLoadingDialog("");
                    new Shop().checkCode(phoneNum, code, PhoneBindAty.this, 1);
                }
                break;
        }

    }
}

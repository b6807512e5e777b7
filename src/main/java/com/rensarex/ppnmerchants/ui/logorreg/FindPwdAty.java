/*
 * Runs the forgot-password flow. The get-verify button validates the phone number and requests a
 * code, and the next button validates the phone and code and asks the server to check them. Both
 * requests pass this activity as the callback with a tag, 0 for sending and 1 for checking, and
 * onSuccess switches on that tag. A successful send starts the timer, and a successful check opens
 * SetPwdAty with the phone number. The timer is created in initData and cancelled in onDestroy.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.MyCount;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/*
* 忘记密码
* */
public class FindPwdAty extends BaseAty {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.fbtn_get_verify)
    FButton fbtnGetVerify;

    /**
     * These hold the values read at the last button press, and onSuccess passes this phone to
     * SetPwdAty.
     */
    String phone="",code="";
    MyCount myCount;//定时器

    @Override
    public int getLayoutId() {
        return R.layout.find_pwd_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "找回密码");

        // The verify button is handed to the timer, and start is only called from onSuccess once
        // the server confirms the code was sent.
        myCount=new MyCount(60000, 1000, fbtnGetVerify);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        myCount.cancel();

        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                myCount.start(); //开启计时器
                break;
            case 1:
                // This uses the phone field set by the most recent checkcode or sendcode, so
                // normally the number that was just checked is the one the next screen receives.
                Bundle bundle=new Bundle();
                bundle.putString("phone", phone);
                startActivity(SetPwdAty.class, bundle);
                break;
        }

        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_next, R.id.fbtn_get_verify})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_get_verify://发送验证码
                sendcode();
                break;
            case R.id.fbtn_next://下一步
                checkcode();
                break;
        }
    }

    /*
     * 请求发送验证码
     * */
    private void sendcode() {
        phone=etPhone.getText().toString();

        // The request goes out only for a number that Toolkit.isMobile accepts; otherwise a toast
        // asks for a correct number and nothing is sent.
        if (!Toolkit.isMobile(phone))
            showToast("请输入正确的手机号");
        else {
            showLoadingDialog("");
            new Shop().resetsendCode(phone, this, 0);
        }
    }

    /*
     * 请求判断验证码
     * */
    private void checkcode() {
        phone=etPhone.getText().toString();
        code=etCode.getText().toString();

        if (!Toolkit.isMobile(phone))
            showToast("请输入正确的手机号");
        else if (TextUtils.isEmpty(code))
            showToast("请输入验证码");
        else {
            showLoadingDialog("");
            new Shop().checkCode(phone, code, this, 1);
        }
    }
}

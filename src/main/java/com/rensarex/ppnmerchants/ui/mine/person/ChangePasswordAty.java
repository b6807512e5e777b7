/*
 * Lets a logged-in merchant change the login password. onClick reads both inputs and rejects an
 * empty one with a toast. Otherwise it sends the sid, the old password and the new one to Shop
 * with request code 0. On success the local session is cleared and the login screen opens, so the
 * user must sign in again with the new password.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordAty extends BaseAty {

    @Bind(R.id.edit_old_password)
    EditText editOldPassword;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    /**
     * Text of the last submit tap; both strings are refreshed from the inputs on every tap.
     */
    String old_password = "";
    String new_password = "";

    @Override
    public int getLayoutId() {
        return R.layout.change_logon_password_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "修改登录密码");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast("修改成功，请重新登录");
                UserManger.setIsLogin(false);
                // Replacing the stored user with an empty UserInfo drops the old sid together with
                // the login flag.
                UserManger.setUserInfo(new UserInfo());
                Intent intent = new Intent(this, LoginAty.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above LoginAty only if an instance is
                // already in the task; otherwise a new one starts on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick(R.id.fbtn_change_password_submit)
    @Override
    public void onClick(View v) {
        old_password = editOldPassword.getText().toString();
        new_password = editNewPassword.getText().toString();

        // Only emptiness is checked here, so whitespace-only or identical passwords still go into
        // the request.
        if (TextUtils.isEmpty(old_password)) {
            showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(new_password)) {
            showToast("请输入新密码");
        } else {
            showLoadingDialog("");
            // The loading dialog is shown before the request and is left for the base class to
            // dismiss when a reply arrives.
            new Shop().editPwd(UserManger.getUserInfo().getRet().getSid(), old_password, new_password, this, 0);
        }
    }
}

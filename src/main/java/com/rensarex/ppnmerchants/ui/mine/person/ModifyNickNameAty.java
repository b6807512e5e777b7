package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改昵称: Shop.editShopInfo (request 0), then finish; PersonalInformationAty reloads in onResume.
 */
public class ModifyNickNameAty extends BaseAty {
    Toolbar mToolbar;
    EditText etNickname;

    @Override
    public int getLayoutId() {
        return R.layout.modify_nickname_aty;
    }

    @Override
    public void initData() {
        mToolbar = (Toolbar) findViewById(R.id.m_toolbar);
        etNickname = (EditText) findViewById(R.id.et_nickname);
        initToolbar(mToolbar, "修改昵称");
        etNickname.setText(UserManger.getUserInfo().getRet().getNickname());
        findViewById(R.id.fbtn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyNickNameAty.this.onClick(v);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_save:
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                } else {
                    showLoadingDialog("");
                    new Shop().editShopInfo(UserManger.getId(), nickname, this, 0);
                }
                break;
        }
    }
}

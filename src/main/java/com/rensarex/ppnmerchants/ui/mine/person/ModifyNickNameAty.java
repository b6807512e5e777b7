/*
 * Edits the shop nickname: the field opens with the nickname from the stored user info, save trims
 * the text and sends it with request code 0, and the reply's message is toasted before the screen
 * closes.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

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
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_nickname)
    EditText etNickname;

    @Override
    public int getLayoutId() {
        return R.layout.modify_nickname_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "修改昵称");
        // Filled from the locally stored user info, so requestData has nothing to fetch.
        etNickname.setText(UserManger.getUserInfo().getRet().getNickname());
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

    @OnClick({R.id.fbtn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_save:
                // Trimmed first, so a name of only spaces becomes empty and is refused with a
                // toast instead of being sent.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                } else {
                    showLoadingDialog("");
                    // Request code 0 matches the only case handled in onSuccess.
                    new Shop().editShopInfo(UserManger.getId(), nickname, this, 0);
                }
                break;
        }
    }
}

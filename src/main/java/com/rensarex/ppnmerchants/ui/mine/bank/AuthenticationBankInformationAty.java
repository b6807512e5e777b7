/*
 * Shows a screen with only a titled toolbar: getLayoutId supplies the layout, initData sets the
 * toolbar title, and requestData loads nothing.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.BaseAty;

/**
 * 类描述：验证银行卡信息
 */
public class AuthenticationBankInformationAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.authentication_bank_information_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "验证银行卡信息");
    }

    @Override
    public void requestData() {

    }

}

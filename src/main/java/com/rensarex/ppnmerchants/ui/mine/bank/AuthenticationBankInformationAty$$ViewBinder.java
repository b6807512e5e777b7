/*
 * Binds the one view of AuthenticationBankInformationAty: bind finds the required toolbar by id
 * and stores it in mToolbar, failing if the layout lacks it, and unbind sets mToolbar back to
 * null.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class AuthenticationBankInformationAty$$ViewBinder<T extends AuthenticationBankInformationAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}

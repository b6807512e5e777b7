/*
 * Connects the forgot-password screen. The phone label, the verification-code input, the two
 * password inputs, the get-code button and the toolbar are found by id and stored in the target.
 * The get-code and submit buttons both forward taps through debouncing listeners to the target's
 * single onClick, which tells them apart by view id.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class ForgetPasswordAty$$ViewBinder<T extends ForgetPasswordAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_get_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_get_verify, "field 'editVerify'");
    view = finder.findRequiredView(source, R.id.edit_set_password, "field 'editSetPassword'");
    target.editSetPassword = finder.castView(view, R.id.edit_set_password, "field 'editSetPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_password, "field 'editConfirmPassword'");
    target.editConfirmPassword = finder.castView(view, R.id.edit_confirm_password, "field 'editConfirmPassword'");
    // The get-code button is both kept in a field and given a listener, because the target hands
    // this view to its countdown.
    view = finder.findRequiredView(source, R.id.fbtn_get_verify, "field 'fbtnGetVerify' and method 'onClick'");
    target.fbtnGetVerify = finder.castView(view, R.id.fbtn_get_verify, "field 'fbtnGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // Submit is listened to but never stored, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.fbtn_forget_password_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six stored fields, while the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.editVerify = null;
    target.editSetPassword = null;
    target.editConfirmPassword = null;
    target.fbtnGetVerify = null;
    target.mToolbar = null;
  }
}

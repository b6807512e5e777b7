/*
 * Connects the phone-change layout to its activity. bind fills four fields: the toolbar, the
 * masked phone label, the code input and the get-code button. The get-code button and the
 * next-step button each get a debounced click listener that forwards to target.onClick. unbind
 * clears only the four fields.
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

public class PhoneChangeAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.person.PhoneChangeAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_get_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_get_verify, "field 'editVerify'");
    // One lookup serves both uses. The view is stored in fbtnGetVerify for the countdown and also
    // given the click listener.
    view = finder.findRequiredView(source, R.id.fbtn_get_verify, "field 'fbtnGetVerify' and method 'onClick'");
    target.fbtnGetVerify = finder.castView(view, R.id.fbtn_get_verify, "field 'fbtnGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The next-step button is only a click target and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.fbtn_change_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvPhone = null;
    target.editVerify = null;
    target.fbtnGetVerify = null;
  }
}

/*
 * Connects the phone-binding layout to its activity. bind fills four fields: two input boxes, the
 * toolbar and the get-code button. The get-code button and the bind button each get a debounced
 * click listener that forwards to target.onClick. unbind clears the four fields.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class PhoneBindAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.person.PhoneBindAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_new_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_new_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_get_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_get_verify, "field 'editVerify'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // The same view is both stored in fbtnGetVerify and given a listener. The field lets the
    // activity's countdown update the button's state.
    view = finder.findRequiredView(source, R.id.fbtn_get_verify, "field 'fbtnGetVerify' and method 'onClick'");
    target.fbtnGetVerify = finder.castView(view, R.id.fbtn_get_verify, "field 'fbtnGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The bind button is only a click target and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.fbtn_binding_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editPhone = null;
    target.editVerify = null;
    target.mToolbar = null;
    target.fbtnGetVerify = null;
  }
}

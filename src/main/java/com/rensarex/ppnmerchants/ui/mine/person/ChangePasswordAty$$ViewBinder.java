/*
 * Wires the change-password screen: both password inputs and the toolbar are looked up by id and
 * assigned to the target's fields. The submit button gets a debouncing listener that forwards taps
 * to the target's onClick and drops taps that arrive before it re-enables itself. unbind clears
 * only the three fields, because the button is never stored in one.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class ChangePasswordAty$$ViewBinder<T extends ChangePasswordAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'editOldPassword'");
    target.editOldPassword = finder.castView(view, R.id.edit_old_password, "field 'editOldPassword'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.fbtn_change_password_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editOldPassword = null;
    target.editNewPassword = null;
    target.mToolbar = null;
  }
}

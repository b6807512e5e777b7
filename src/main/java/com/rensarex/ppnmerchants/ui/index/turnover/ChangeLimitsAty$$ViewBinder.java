/*
 * Binds six views of the limit-change layout to the activity's fields and routes debounced taps on
 * the reason row and the submit button to the activity's onClick; unbind clears every bound field.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class ChangeLimitsAty$$ViewBinder<T extends ChangeLimitsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    // The reason row is both a field and a click target, so a listener is attached right after the
    // cast.
    view = finder.findRequiredView(source, R.id.linerly_reason, "field 'linerlyReason' and method 'onClick'");
    target.linerlyReason = finder.castView(view, R.id.linerly_reason, "field 'linerlyReason'");
    // The debouncing listener drops taps that come before the first is handled, which keeps a
    // double tap from sending two reason-list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_submit, "field 'fbtnSubmit' and method 'onClick'");
    target.fbtnSubmit = finder.castView(view, R.id.fbtn_submit, "field 'fbtnSubmit'");
    // Debouncing the submit button keeps a double tap from sending the limit-change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view references once the activity unbinds.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.etNumber = null;
    target.etReason = null;
    target.linerlyReason = null;
    target.fbtnSubmit = null;
  }
}

/*
 * Connects SetPwdAty's title, toolbar, both password inputs and complete button to their views,
 * and routes taps on that button to the activity's onClick. Every lookup is required, so binding
 * fails if the layout lacks one of these ids or a view has another type. unbind clears the five
 * field references.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class SetPwdAty$$ViewBinder<T extends SetPwdAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // One lookup serves both the field and the click method, so its failure message names both.
    view = finder.findRequiredView(source, R.id.fbtn_complete, "field 'fbtnComplete' and method 'onClick'");
    target.fbtnComplete = finder.castView(view, R.id.fbtn_complete, "field 'fbtnComplete'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first tap's handling
    // has re-enabled clicks, which cuts down on duplicate reset requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity stop holding its views after unbinding.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.fbtnComplete = null;
  }
}

/*
 * Binds the toolbar, the title and the two limit text views of the limit layout to the activity's
 * fields; this screen has no click handlers, and unbind clears the four fields.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MyLimitAty$$ViewBinder<T extends MyLimitAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_usable_limit, "field 'tvUsableLimit'");
    target.tvUsableLimit = finder.castView(view, R.id.tv_usable_limit, "field 'tvUsableLimit'");
    view = finder.findRequiredView(source, R.id.tv_always_limit, "field 'tvAlwaysLimit'");
    target.tvAlwaysLimit = finder.castView(view, R.id.tv_always_limit, "field 'tvAlwaysLimit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields leaves the activity with no view references after unbinding.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.tvUsableLimit = null;
    target.tvAlwaysLimit = null;
  }
}

/*
 * Looks up the toolbar and pager of ShowBigImageAty by id, casts each to its field's type and
 * assigns it; unbind clears both fields again.
 */
package com.rensarex.ppnmerchants.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class ShowBigImageAty$$ViewBinder<T extends ShowBigImageAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, so a renamed id breaks here at
    // bind time.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.viewPager = null;
  }
}

/*
 * Connects SelProvinceAty's title text, toolbar and list fields to the views with matching ids,
 * and clears them in unbind. Each lookup is required, so binding fails if the layout lacks any of
 * these ids.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class SelProvinceAty$$ViewBinder<T extends SelProvinceAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent; castView fails on
    // a view of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity stop holding its views.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.listview = null;
  }
}

/*
 * Connects the toolbar and list views of GoodsTypeAty's layout to its fields, and clears both
 * fields on unbind. Each id must exist in the layout, or findRequiredView fails with the quoted
 * description.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class GoodsTypeAty$$ViewBinder<T extends GoodsTypeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
  }
}

/*
 * Attaches the record screen's list, toolbar and empty-state layout to a RecommendedRecordAty by
 * layout id, with no click handlers. unbind nulls all three fields.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class RecommendedRecordAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.recommend.RecommendedRecordAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mToolbar = null;
    target.llEmpty = null;
  }
}

/*
 * Attaches the six views of the recommendation details screen to a RecommendedDetailsAty: the
 * list, toolbar, two empty-state views and the name and phone labels. No click handlers are set.
 * unbind clears each of these fields again.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class RecommendedDetailsAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.recommend.RecommendedDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // tv_empty_tip is cast to the type of the target field, which is LinearLayout in
    // RecommendedDetailsAty rather than a text view.
    view = finder.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip'");
    target.tvEmptyTip = finder.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'");
  }

  /**
   * Once unbound, the activity's view references are null and must not be used.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mToolbar = null;
    target.llEmpty = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmptyTip = null;
  }
}

/*
 * Binds MineDynamicAty's five view fields (title, toolbar, list, load-more container,
 * pull-to-refresh frame) from the source by id and clears them again on unbind. Each view is found
 * with findRequiredView and cast to its field's type. The quoted field name is the description the
 * finder reports if a view is absent.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MineDynamicAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.community.MineDynamicAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Dropping the five references lets the views be released while the activity object may still
   * exist; bind must run again before they are used.
   */
  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}

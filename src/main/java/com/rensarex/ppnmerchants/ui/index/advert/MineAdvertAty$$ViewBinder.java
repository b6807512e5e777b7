/*
 * Binds MineAdvertAty's layout views to its fields and routes its clicks. bind looks up each
 * required view by ID in source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners that pass the clicked view to target.onClick. unbind nulls
 * the same fields, so the fields are only usable between the two calls.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

/**
 * T may be MineAdvertAty or any subclass, since the binder only writes fields that MineAdvertAty
 * declares.
 */
public class MineAdvertAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.advert.MineAdvertAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if source lacks the ID, so the layout must
   * contain every ID used here. castView then checks the found view against the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_play_1, "field 'imgvPlay1'");
    target.imgvPlay1 = finder.castView(view, R.id.imgv_play_1, "field 'imgvPlay1'");
    view = finder.findRequiredView(source, R.id.imgv_play_2, "field 'imgvPlay2'");
    target.imgvPlay2 = finder.castView(view, R.id.imgv_play_2, "field 'imgvPlay2'");
    view = finder.findRequiredView(source, R.id.imgv_play_3, "field 'imgvPlay3'");
    target.imgvPlay3 = finder.castView(view, R.id.imgv_play_3, "field 'imgvPlay3'");
    view = finder.findRequiredView(source, R.id.imgv_histyory_1, "field 'imgvHistyory1'");
    target.imgvHistyory1 = finder.castView(view, R.id.imgv_histyory_1, "field 'imgvHistyory1'");
    view = finder.findRequiredView(source, R.id.imgv_histyory_2, "field 'imgvHistyory2'");
    target.imgvHistyory2 = finder.castView(view, R.id.imgv_histyory_2, "field 'imgvHistyory2'");
    view = finder.findRequiredView(source, R.id.imgv_histyory_3, "field 'imgvHistyory3'");
    target.imgvHistyory3 = finder.castView(view, R.id.imgv_histyory_3, "field 'imgvHistyory3'");
    // fbtn_advert is both a field and a click target, so the same view is stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.fbtn_advert, "field 'fbtnAdvert' and method 'onClick'");
    target.fbtnAdvert = finder.castView(view, R.id.fbtn_advert, "field 'fbtnAdvert'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // Otherwise it calls doClick, which hands the view to target.onClick, where the activity
    // branches on the view's ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ad_num, "field 'tvAdNum'");
    target.tvAdNum = finder.castView(view, R.id.tv_ad_num, "field 'tvAdNum'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // tv_play_more and tv_history_more have no field. They are looked up only to attach the same
    // forwarding listener, so all three click targets share the one onClick method.
    view = finder.findRequiredView(source, R.id.tv_play_more, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_more, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * Clears exactly the fields bind set, dropping the view references. The listeners stay attached
   * to the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.imgvPlay1 = null;
    target.imgvPlay2 = null;
    target.imgvPlay3 = null;
    target.imgvHistyory1 = null;
    target.imgvHistyory2 = null;
    target.imgvHistyory3 = null;
    target.fbtnAdvert = null;
    target.tvAdNum = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}

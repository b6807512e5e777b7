/*
 * Copies views from a layout source into the matching fields of a MineCoreAty target, and sends
 * clicks on four of those views to the target's single onClick(View), which tells them apart by
 * view id. bind looks up each id through the finder, which fails with the quoted field description
 * if the view is absent. It then casts the view to the field's declared type. unbind clears the
 * same fields, so the target no longer holds the views after teardown.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineCoreAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineCoreAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The description names both the field and onClick because this one view feeds both. The cast
    // below reuses the same view, so the listener goes on the exact view stored in fbtnGetReport.
    view = finder.findRequiredView(source, R.id.fbtn_get_report, "field 'fbtnGetReport' and method 'onClick'");
    target.fbtnGetReport = finder.castView(view, R.id.fbtn_get_report, "field 'fbtnGetReport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_endtime, "field 'tvSelectEndtime' and method 'onClick'");
    target.tvSelectEndtime = finder.castView(view, R.id.tv_select_endtime, "field 'tvSelectEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linerly_getbutton, "field 'linerlyGetbutton'");
    target.linerlyGetbutton = finder.castView(view, R.id.linerly_getbutton, "field 'linerlyGetbutton'");
    view = finder.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onClick'");
    target.tvAllChoose = finder.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_expect_repay, "field 'tvExpectRepay'");
    target.tvExpectRepay = finder.castView(view, R.id.tv_expect_repay, "field 'tvExpectRepay'");
    // The back image is bound only for its click and has no field, which is why unbind below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; the click listeners set in bind are not removed.
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.tvScore = null;
    target.llEmpty = null;
    target.ptrFrame = null;
    target.fbtnGetReport = null;
    target.tvSelectEndtime = null;
    target.linerlyGetbutton = null;
    target.tvAllChoose = null;
    target.tvExpectRepay = null;
  }
}

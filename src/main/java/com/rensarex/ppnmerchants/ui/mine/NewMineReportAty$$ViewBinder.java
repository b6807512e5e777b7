/*
 * Wires the views of a NewMineReportAty to its fields and click handler through ButterKnife, and
 * undoes the field half of that wiring. bind looks up each view by id in source, casts it to the
 * field's type and stores it. Five views forward clicks to target.onClick through a
 * DebouncingOnClickListener, which drops repeat clicks that arrive before the previous one has
 * been handled. bind must run before the activity touches any bound field. unbind then clears
 * those same fields.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

/**
 * T is bounded to NewMineReportAty so that bind can assign its package-visible fields and call its
 * onClick directly.
 */
public class NewMineReportAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.NewMineReportAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in source, so each id must be in the
    // inflated layout. The quoted text only names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // castView casts the view to the field's declared type, here ListView, and throws with the
    // same description if the view is of another class.
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.tv_report_number, "field 'tvReportNumber'");
    target.tvReportNumber = finder.castView(view, R.id.tv_report_number, "field 'tvReportNumber'");
    view = finder.findRequiredView(source, R.id.tv_accumulative_report, "field 'tvAccumulative'");
    target.tvAccumulative = finder.castView(view, R.id.tv_accumulative_report, "field 'tvAccumulative'");
    view = finder.findRequiredView(source, R.id.tv_expect_num, "field 'tvExpectNum'");
    target.tvExpectNum = finder.castView(view, R.id.tv_expect_num, "field 'tvExpectNum'");
    // This id is both stored in a field and given a click listener, which is why its description
    // names a field and a method.
    view = finder.findRequiredView(source, R.id.fbtn_get_report, "field 'fbtnGetReport' and method 'onClick'");
    target.fbtnGetReport = finder.castView(view, R.id.fbtn_get_report, "field 'fbtnGetReport'");
    // Each listener reads the effectively final target parameter, so it keeps calling the instance
    // passed to this bind call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_score_report, "field 'tvScoreReport'");
    target.tvScoreReport = finder.castView(view, R.id.tv_score_report, "field 'tvScoreReport'");
    // The back, right-text, end-time and record-row views only get click listeners and have no
    // field.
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
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_endtime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linerly_repory, "method 'onClick'");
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
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.tvReportNumber = null;
    target.tvAccumulative = null;
    target.tvExpectNum = null;
    target.fbtnGetReport = null;
    target.tvScoreReport = null;
  }
}

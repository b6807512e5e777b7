/*
 * Connects MineSellReportAty's list, empty-state, pull-to-refresh and summary text fields to the
 * inflated layout, and routes three clickable views to target.onClick. Each field is found by id,
 * required to exist, cast to the field's type and stored. unbind clears those eight fields again
 * and must follow bind.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineSellReportAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineSellReportAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_report_number, "field 'tvReportNumber'");
    target.tvReportNumber = finder.castView(view, R.id.tv_report_number, "field 'tvReportNumber'");
    // The field name differs from the id: tvAccumulative is bound to tv_accumulative_report.
    view = finder.findRequiredView(source, R.id.tv_accumulative_report, "field 'tvAccumulative'");
    target.tvAccumulative = finder.castView(view, R.id.tv_accumulative_report, "field 'tvAccumulative'");
    view = finder.findRequiredView(source, R.id.tv_expect_num, "field 'tvExpectNum'");
    target.tvExpectNum = finder.castView(view, R.id.tv_expect_num, "field 'tvExpectNum'");
    // The back image, tv_right and linerly_repory are looked up only for their listeners. None of
    // them is stored on target or cleared in unbind.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {

        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {

        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linerly_repory, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {

        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are reset; the click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.tvReportNumber = null;
    target.tvAccumulative = null;
    target.tvExpectNum = null;
  }
}

/*
 * Connects MineReportAty's annotated view fields and its click handler to the inflated layout.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. The back image and the right-hand title view also get listeners that
 * forward to target.onClick. unbind sets the same fields back to null, so it must follow bind, and
 * the fields are not used after it.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineReportAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineReportAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names this description when the id is missing
    // from source, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {

        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remaining lookups follow the same find-then-cast pattern. The cast uses the field's
    // declared type on T, so a layout view of another class fails at this point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.relatively_title, "field 'relativelyTitle'");
    target.relativelyTitle = finder.castView(view, R.id.relatively_title, "field 'relativelyTitle'");
    view = finder.findRequiredView(source, R.id.linerly_repory, "field 'linerlyRepory'");
    target.linerlyRepory = finder.castView(view, R.id.linerly_repory, "field 'linerlyRepory'");
    view = finder.findRequiredView(source, R.id.tv_report_number, "field 'tvReportNumber'");
    target.tvReportNumber = finder.castView(view, R.id.tv_report_number, "field 'tvReportNumber'");
    view = finder.findRequiredView(source, R.id.tv_accumulative_report, "field 'tvAccumulativeReport'");
    target.tvAccumulativeReport = finder.castView(view, R.id.tv_accumulative_report, "field 'tvAccumulativeReport'");
    view = finder.findRequiredView(source, R.id.tv_report_percentage, "field 'tvReportPercentage'");
    target.tvReportPercentage = finder.castView(view, R.id.tv_report_percentage, "field 'tvReportPercentage'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_report, "field 'tvYesterdayReport'");
    target.tvYesterdayReport = finder.castView(view, R.id.tv_yesterday_report, "field 'tvYesterdayReport'");
    view = finder.findRequiredView(source, R.id.tv_myjz, "field 'tvMyjz'");
    target.tvMyjz = finder.castView(view, R.id.tv_myjz, "field 'tvMyjz'");
    view = finder.findRequiredView(source, R.id.tv_days_lilv, "field 'tvDaysLilv'");
    target.tvDaysLilv = finder.castView(view, R.id.tv_days_lilv, "field 'tvDaysLilv'");
    view = finder.findRequiredView(source, R.id.img_active, "field 'imgActive'");
    target.imgActive = finder.castView(view, R.id.img_active, "field 'imgActive'");
    view = finder.findRequiredView(source, R.id.tv_mylilv, "field 'tvMylilv'");
    target.tvMylilv = finder.castView(view, R.id.tv_mylilv, "field 'tvMylilv'");
    view = finder.findRequiredView(source, R.id.tv_keep_days, "field 'tvKeepDays'");
    target.tvKeepDays = finder.castView(view, R.id.tv_keep_days, "field 'tvKeepDays'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_mine_shouyi, "field 'tvMineShouYi'");
    target.tvMineShouYi = finder.castView(view, R.id.tv_mine_shouyi, "field 'tvMineShouYi'");
    // tv_right has no field on the target. It is looked up only to attach the click listener,
    // which passes the view on so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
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
   * Clears the fifteen fields that bind assigned. Only references held by target are dropped; the
   * views keep the listeners that bind set.
   */
  @Override public void unbind(T target) {
    target.imgvBack = null;
    target.tvTitle = null;
    target.relativelyTitle = null;
    target.linerlyRepory = null;
    target.tvReportNumber = null;
    target.tvAccumulativeReport = null;
    target.tvReportPercentage = null;
    target.tvYesterdayReport = null;
    target.tvMyjz = null;
    target.tvDaysLilv = null;
    target.imgActive = null;
    target.tvMylilv = null;
    target.tvKeepDays = null;
    target.radioGroup = null;
    target.tvMineShouYi = null;
  }
}

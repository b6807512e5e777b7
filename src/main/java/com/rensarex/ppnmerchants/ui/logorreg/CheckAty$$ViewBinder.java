/*
 * Binds the six view fields of the review-status screen and sends taps on the back icon and the
 * reapply text to the activity's onClick. Each listener is a DebouncingOnClickListener, which
 * collapses rapid repeated taps into a single doClick call. unbind nulls the fields but leaves the
 * views' listeners in place.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class CheckAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.logorreg.CheckAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view gets both the field cast and the click listener. The description string
    // mentions both so that a missing id reports each use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onClick can switch on its id to tell back from
        // reapply.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check_status, "field 'ivCheckStatus'");
    target.ivCheckStatus = finder.castView(view, R.id.iv_check_status, "field 'ivCheckStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'");
    target.tvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'tvCheckStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_predict, "field 'tvPredict'");
    target.tvPredict = finder.castView(view, R.id.tv_predict, "field 'tvPredict'");
    // view now refers to the reapply text, so the listener below attaches there and not to
    // iv_back.
    view = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onClick'");
    target.tvReapply = finder.castView(view, R.id.tv_reapply, "field 'tvReapply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivCheckStatus = null;
    target.tvCheckStatus = null;
    target.tvContent = null;
    target.tvPredict = null;
    target.tvReapply = null;
  }
}

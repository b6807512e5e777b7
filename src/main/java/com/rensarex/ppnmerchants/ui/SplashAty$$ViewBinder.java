/*
 * Connects SplashAty's tvTime and llSplashView fields to its layout and routes clicks on tv_time
 * to target.onClick. The click goes through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls both fields.
 */
package com.rensarex.ppnmerchants.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class SplashAty$$ViewBinder<T extends SplashAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_splash_view, "field 'llSplashView'");
    target.llSplashView = finder.castView(view, R.id.ll_splash_view, "field 'llSplashView'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.llSplashView = null;
  }
}

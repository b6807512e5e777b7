/*
 * Connects SetAty to its views. bind stores the cache-size text, the version text and the toolbar
 * in the activity's fields. It then attaches a debouncing click listener to each of six rows:
 * clear cache, current version, about us, contact us, advice and agreement. Every listener
 * forwards to the same target.onClick, which tells the rows apart by view id. unbind clears the
 * three view fields and leaves the listeners on the views.
 */
package com.rensarex.ppnmerchants.ui.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class SetAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.setting.SetAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id tv_cache_size fills tvCache, and tv_version_size fills tvVersion, which shows the
    // version name.
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache_size, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.tv_version_size, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version_size, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.relatively_clear_cache, "method 'onClick'");
    // Each row gets its own listener, but all of them call target.onClick. A new row therefore
    // needs both a listener here and a matching case in SetAty.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_current_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_contact_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_advice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three view fields are cleared; the six row listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.tvCache = null;
    target.tvVersion = null;
    target.mToolbar = null;
  }
}

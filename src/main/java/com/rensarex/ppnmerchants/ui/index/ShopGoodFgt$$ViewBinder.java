/*
 * Connects ShopGoodFgt's layout to the fragment. bind looks up each required view by id and casts
 * it into the fragment's field. Clicks on tv_add_good go through a debouncing listener to the
 * fragment's onClick, and unbind sets both view fields back to null.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class ShopGoodFgt$$ViewBinder<T extends ShopGoodFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_add_good, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the listener set on tv_add_good stays on that view.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
  }
}

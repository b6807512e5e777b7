/*
 * Looks up each required view of a MineCapitalAty by its resource id in the given source, casts it
 * to the type of the matching field and stores it on the target. The back image is also wired to
 * the target's onClick. unbind clears the same six fields so the activity stops holding its views;
 * the fields are only usable between bind and unbind.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineCapitalAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineCapitalAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail at once, and the quoted text names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // pending, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.tv_capital_number, "field 'tvCapitalNumber'");
    target.tvCapitalNumber = finder.castView(view, R.id.tv_capital_number, "field 'tvCapitalNumber'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null lets the views be released along with their layout.
    target.imgvBack = null;
    target.tvTitle = null;
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.tvCapitalNumber = null;
    target.llEmpty = null;
  }
}

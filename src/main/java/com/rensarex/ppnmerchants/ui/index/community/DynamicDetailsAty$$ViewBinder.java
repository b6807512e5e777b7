/*
 * Attaches the activity's view fields to the views with matching ids in the given source, and
 * routes send-button taps to the activity's onClick through a debouncing listener. bind must run
 * before any of those fields are read. unbind sets the same nine fields back to null but leaves
 * the click listener on the view.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class DynamicDetailsAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.community.DynamicDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is not found, so a layout
    // without one of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The description names both the field and the onClick method because this one view feeds a
    // field and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.fbtn_send, "field 'fbtnSend' and method 'onClick'");
    target.fbtnSend = finder.castView(view, R.id.fbtn_send, "field 'fbtnSend'");
    // A debouncing listener drops taps that arrive in quick succession, so a burst of taps on send
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_send, "field 'linerlySend'");
    target.linerlySend = finder.castView(view, R.id.linerly_send, "field 'linerlySend'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.view, "field 'tvView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the activity's views be released once the binding is
    // dropped.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.fbtnSend = null;
    target.linerlySend = null;
    target.etComment = null;
    target.tvView = null;
  }
}

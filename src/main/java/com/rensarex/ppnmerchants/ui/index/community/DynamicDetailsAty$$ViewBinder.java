package com.rensarex.ppnmerchants.ui.index.community;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import info.hoang8f.widget.FButton;

/**
 * Binds the activity's annotated views. findRequiredView throws, naming the quoted field, when an
 * id is absent from the layout.
 */
public class DynamicDetailsAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.community.DynamicDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = (TextView) finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The send button is bound twice: once to the fbtnSend field and once to a click listener that
    // calls onClick.
    view = finder.findRequiredView(source, R.id.fbtn_send, "field 'fbtnSend' and method 'onClick'");
    target.fbtnSend = (FButton) finder.castView(view, R.id.fbtn_send, "field 'fbtnSend'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on send posts one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_send, "field 'linerlySend'");
    target.linerlySend = (LinearLayout) finder.castView(view, R.id.linerly_send, "field 'linerlySend'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.view, "field 'tvView'");
    target.tvView = (TextView) finder.castView(view, R.id.view, "field 'tvView'");
  }

  /**
   * Only the fields are cleared. The click listener stays attached to the send button view.
   */
  @Override
  public void unbind(T target) {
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

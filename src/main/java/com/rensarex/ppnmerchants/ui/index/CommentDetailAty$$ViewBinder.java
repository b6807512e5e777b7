/*
 * Binds the comment detail screen's views to the matching fields of CommentDetailAty by resource
 * id, and releases them again. bind looks up each view in the given source, casts it to the
 * field's type and assigns it, and gives the send button a click handler. unbind sets to null each
 * of the eight fields that bind assigned.
 */
package com.rensarex.ppnmerchants.ui.index;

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

public class CommentDetailAty$$ViewBinder<T extends CommentDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field straight after it is
    // found, so reusing it loses nothing.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // This description also names onClick, because this same view gets a click listener below.
    view = finder.findRequiredView(source, R.id.fbtn_send, "field 'fbtnSend' and method 'onClick'");
    target.fbtnSend = finder.castView(view, R.id.fbtn_send, "field 'fbtnSend'");
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's onClick,
    // which sends fbtn_send taps to toComment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.linerly_send, "field 'linerlySend'");
    target.linerlySend = finder.castView(view, R.id.linerly_send, "field 'linerlySend'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
  }

  /**
   * Clears exactly the fields set in bind, so the target keeps no view references once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.fbtnSend = null;
    target.etComment = null;
    target.linerlySend = null;
    target.tvView = null;
  }
}

/*
 * Connects the views declared in CommentListAty's layout to that activity's fields, and routes
 * clicks on the send button to the activity's onClick. bind takes each view by its id from source,
 * casts it to the field's type and stores it on target. If an id is not found, ButterKnife's
 * findRequiredView fails and uses the quoted description, so the layout must contain every id
 * listed here. unbind sets the same sixteen fields back to null but does not remove the listener
 * from the send button.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class CommentListAty$$ViewBinder<T extends CommentListAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per layout, before the activity touches any of these fields; each lookup is followed
   * by a cast, so a view of the wrong type fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.radiobtn_1, "field 'radiobtn1'");
    target.radiobtn1 = finder.castView(view, R.id.radiobtn_1, "field 'radiobtn1'");
    view = finder.findRequiredView(source, R.id.radiobtn_2, "field 'radiobtn2'");
    target.radiobtn2 = finder.castView(view, R.id.radiobtn_2, "field 'radiobtn2'");
    view = finder.findRequiredView(source, R.id.radiobtn_3, "field 'radiobtn3'");
    target.radiobtn3 = finder.castView(view, R.id.radiobtn_3, "field 'radiobtn3'");
    view = finder.findRequiredView(source, R.id.radiobtn_4, "field 'radiobtn4'");
    target.radiobtn4 = finder.castView(view, R.id.radiobtn_4, "field 'radiobtn4'");
    view = finder.findRequiredView(source, R.id.radiobtn_5, "field 'radiobtn5'");
    target.radiobtn5 = finder.castView(view, R.id.radiobtn_5, "field 'radiobtn5'");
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
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.linerly_send, "field 'linerlySend'");
    target.linerlySend = finder.castView(view, R.id.linerly_send, "field 'linerlySend'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
    // The send button is looked up only to attach a listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fbtn_send, "method 'onClick'");
    // The debouncing listener drops a click that arrives soon after one it has just handled, so a
    // double tap sends one reply request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind filled, so the activity stops referring to its views once they
   * are released.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.radiobtn1 = null;
    target.radiobtn2 = null;
    target.radiobtn3 = null;
    target.radiobtn4 = null;
    target.radiobtn5 = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.radioGroup = null;
    target.linerlySend = null;
    target.etComment = null;
    target.tvView = null;
  }
}

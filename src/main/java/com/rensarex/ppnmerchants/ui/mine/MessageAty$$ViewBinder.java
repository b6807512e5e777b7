/*
 * Connects the message screen's views to the fields of MessageAty. bind finds each of the eleven
 * views by id in the source and casts it to the field's type, and unbind sets the same eleven
 * fields back to null. The fields are assigned directly from the same package, so they must remain
 * non-private and keep these names.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import com.rensarex.ppnmerchants.R;

// Generated code from Butter Knife. Do not modify!
public class MessageAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MessageAty> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field in the quoted text when the layout lacks
    // the id, so all eleven ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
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
    // The radio group and its three buttons are the tabs whose checked id MessageAty switches on,
    // so their ids must match the case labels there.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radiobtn_sys_message, "field 'radiobtnSys'");
    target.radiobtnSys = finder.castView(view, R.id.radiobtn_sys_message, "field 'radiobtnSys'");
    view = finder.findRequiredView(source, R.id.radiobtn_notice_message, "field 'radiobtnNotice'");
    target.radiobtnNotice = finder.castView(view, R.id.radiobtn_notice_message, "field 'radiobtnNotice'");
    view = finder.findRequiredView(source, R.id.radiobtn_other_message, "field 'radiobtnOther'");
    target.radiobtnOther = finder.castView(view, R.id.radiobtn_other_message, "field 'radiobtnOther'");
  }

  /**
   * Dropping the references lets the views be released after unbinding; any later use of these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
    target.radioGroup = null;
    target.radiobtnSys = null;
    target.radiobtnNotice = null;
    target.radiobtnOther = null;
  }
}

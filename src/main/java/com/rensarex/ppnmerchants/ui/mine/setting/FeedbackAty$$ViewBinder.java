/*
 * Binds FeedbackAty's feedback box, contact box and toolbar by id into the activity's fields;
 * unbind clears the same three fields. No click listeners are attached, since submission goes
 * through the options menu.
 */
package com.rensarex.ppnmerchants.ui.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class FeedbackAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.setting.FeedbackAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'editFeedback'");
    target.editFeedback = finder.castView(view, R.id.edit_feedback, "field 'editFeedback'");
    // The layout id edit_contact_information fills the field editInformation, so the names differ
    // on the two sides.
    view = finder.findRequiredView(source, R.id.edit_contact_information, "field 'editInformation'");
    target.editInformation = finder.castView(view, R.id.edit_contact_information, "field 'editInformation'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.editFeedback = null;
    target.editInformation = null;
    target.mToolbar = null;
  }
}

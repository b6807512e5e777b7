/*
 * Binds ActivityMangeAty's toolbar and activity radio group. bind finds each required id and casts
 * the view into the activity's field, and unbind sets both fields back to null. No listeners are
 * set here; the activity attaches the radio group's listener itself.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class ActivityMangeAty$$ViewBinder<T extends ActivityMangeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.radio_group_active, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group_active, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.radioGroup = null;
  }
}

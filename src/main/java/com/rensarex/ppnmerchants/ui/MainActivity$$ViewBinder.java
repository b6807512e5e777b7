/*
 * Connects MainActivity's @Bind fields to its layout through ButterKnife. bind looks up five views
 * by id in source, casts each one and stores it in the matching field of target. unbind sets the
 * same five fields back to null. findRequiredView fails when an id is absent from the inflated
 * layout, so the layout must contain all five ids. radiobtn_record_order is not among them, even
 * though MainActivity switches on that id.
 */
package com.rensarex.ppnmerchants.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast in separate steps; the quoted field name appears only in
    // the error text if a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.fgt_content, "field 'fgtContent'");
    target.fgtContent = finder.castView(view, R.id.fgt_content, "field 'fgtContent'");
    view = finder.findRequiredView(source, R.id.radiobtn_index, "field 'radiobtnIndex'");
    target.radiobtnIndex = finder.castView(view, R.id.radiobtn_index, "field 'radiobtnIndex'");
    view = finder.findRequiredView(source, R.id.radiobtn_mine, "field 'radiobtnMine'");
    target.radiobtnMine = finder.castView(view, R.id.radiobtn_mine, "field 'radiobtnMine'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
  }

  /**
   * Clears only the field references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.fgtContent = null;
    target.radiobtnIndex = null;
    target.radiobtnMine = null;
    target.activityMain = null;
    target.radioGroup = null;
  }
}

/*
 * Binds the bank-card screen's views to its fields. Each findRequiredView call looks up a view by
 * id in the source, and castView assigns it to the matching field of the target. The call-service
 * view gets a debouncing click listener that forwards taps to the target's onClick. unbind clears
 * the three view fields and leaves the listener on its view.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineBankAty$$ViewBinder<T extends MineBankAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_bank, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_bank, "field 'listView'");
    view = finder.findRequiredView(source, R.id.relatively_bank_default, "field 'relativelyDefult'");
    target.relativelyDefult = finder.castView(view, R.id.relatively_bank_default, "field 'relativelyDefult'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // tv_call is looked up only to attach the click listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the target's list, empty view and toolbar fields are null, so code that runs later
   * must not touch them.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.relativelyDefult = null;
    target.mToolbar = null;
  }
}

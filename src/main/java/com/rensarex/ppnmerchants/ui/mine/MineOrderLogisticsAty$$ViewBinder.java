/*
 * Connects MineOrderLogisticsAty to its layout through ButterKnife: bind looks up the toolbar,
 * courier list, courier label and tracking-number field by id and stores each in the activity's
 * field, then sends taps on the confirm button to the activity's onClick; unbind sets those four
 * fields back to null.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineOrderLogisticsAty$$ViewBinder<T extends MineOrderLogisticsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout lacks the id, and castView turns
    // the view into the field's declared type.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi, "field 'tvKuaidi'");
    target.tvKuaidi = finder.castView(view, R.id.tv_kuaidi, "field 'tvKuaidi'");
    view = finder.findRequiredView(source, R.id.et_dorder_sn, "field 'etDorderSn'");
    target.etDorderSn = finder.castView(view, R.id.et_dorder_sn, "field 'etDorderSn'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'onClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.tvKuaidi = null;
    target.etDorderSn = null;
  }
}

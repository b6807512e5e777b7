/*
 * Binds ExchangeAty's toolbar, balance text, bank text and amount field. Clicks on the records
 * link, the bank row and the exchange button go through debouncing listeners to the activity's
 * onClick. bind looks up each required id and casts the four field views, and unbind nulls those
 * fields but leaves the listeners attached.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class ExchangeAty$$ViewBinder<T extends ExchangeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay'");
    target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // tv_right, linerly_bank and fbtn_exchange have no fields; they are found only to attach
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    // Each view gets its own DebouncingOnClickListener instance, and every one forwards to the
    // same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvRepay = null;
    target.tvBank = null;
    target.etMoney = null;
  }
}

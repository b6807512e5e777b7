/*
 * Binds the fragment's views by id: each view is found in the source, cast to its field's type and
 * stored on the target. The discount row, pay button and history text also get debounced click
 * listeners that forward to the target's onClick. unbind sets the same eleven view fields back to
 * null.
 */
package com.rensarex.ppnmerchants.ui.record;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class RecordOrderFgt$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.record.RecordOrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // This view serves as both a field and a click source, so it is cast and stored first and then
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.linerly_discount, "field 'linerlyDiscount' and method 'onClick'");
    target.linerlyDiscount = finder.castView(view, R.id.linerly_discount, "field 'linerlyDiscount'");
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled, so fast repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_pay, "field 'fbtnPay' and method 'onClick'");
    target.fbtnPay = finder.castView(view, R.id.fbtn_pay, "field 'fbtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_consumer_number, "field 'etConsumerNumber'");
    target.etConsumerNumber = finder.castView(view, R.id.et_consumer_number, "field 'etConsumerNumber'");
    view = finder.findRequiredView(source, R.id.et_consumer_name, "field 'etConsumerName'");
    target.etConsumerName = finder.castView(view, R.id.et_consumer_name, "field 'etConsumerName'");
    view = finder.findRequiredView(source, R.id.et_consumer_nick, "field 'etConsumerNick'");
    target.etConsumerNick = finder.castView(view, R.id.et_consumer_nick, "field 'etConsumerNick'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    // The history text has only a click handler and no field, so its view is neither cast nor
    // stored and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDiscount = null;
    target.linerlyDiscount = null;
    target.fbtnPay = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvName = null;
    target.etConsumerNumber = null;
    target.etConsumerName = null;
    target.etConsumerNick = null;
    target.etPrice = null;
    target.tvPayPrice = null;
  }
}

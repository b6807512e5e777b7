/*
 * Connects the pay screen's views to the fields of a PayAty instance and sends their clicks to its
 * single onClick handler. bind looks up each view by id inside source, casts it to the field's
 * type and assigns it. The four payment-method rows, the confirm button and the bank chooser each
 * get a debouncing listener that passes the clicked view to target.onClick, which then switches on
 * the view id. unbind clears the fourteen fields set in bind so the activity stops holding its
 * views. It leaves the click listeners on the views, and it only makes sense after bind.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

public class PayAty$$ViewBinder<T extends PayAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    // findRequiredView raises an error when the id is absent from source; the quoted description
    // exists only to name the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_pay_report, "field 'imgvPayReport'");
    target.imgvPayReport = finder.castView(view, R.id.imgv_pay_report, "field 'imgvPayReport'");
    // This row is both a bound field and a click source, so its description names both the field
    // and onClick.
    view = finder.findRequiredView(source, R.id.linerly_pay_repotr, "field 'linerlyPayRepotr' and method 'onClick'");
    target.linerlyPayRepotr = finder.castView(view, R.id.linerly_pay_repotr, "field 'linerlyPayRepotr'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // The clicked view itself is forwarded so PayAty.onClick can tell the sources apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_pay_wx, "field 'imgvPayWx'");
    target.imgvPayWx = finder.castView(view, R.id.imgv_pay_wx, "field 'imgvPayWx'");
    view = finder.findRequiredView(source, R.id.linerly_pay_wx, "field 'linerlyPayWx' and method 'onClick'");
    target.linerlyPayWx = finder.castView(view, R.id.linerly_pay_wx, "field 'linerlyPayWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_pay_zfb, "field 'imgvPayZfb'");
    target.imgvPayZfb = finder.castView(view, R.id.imgv_pay_zfb, "field 'imgvPayZfb'");
    view = finder.findRequiredView(source, R.id.linerly_pay_zfb, "field 'linerlyPayZfb' and method 'onClick'");
    target.linerlyPayZfb = finder.castView(view, R.id.linerly_pay_zfb, "field 'linerlyPayZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_pay_yl, "field 'imgvPayYl'");
    target.imgvPayYl = finder.castView(view, R.id.imgv_pay_yl, "field 'imgvPayYl'");
    view = finder.findRequiredView(source, R.id.linerly_pay_yl, "field 'linerlyPayYl' and method 'onClick'");
    target.linerlyPayYl = finder.castView(view, R.id.linerly_pay_yl, "field 'linerlyPayYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The confirm button is the only click source here whose tap starts a payment request; the
    // four rows above only change the selection.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tx_order_sn, "field 'txOrdersn'");
    target.txOrdersn = finder.castView(view, R.id.tx_order_sn, "field 'txOrdersn'");
    // The bank chooser gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_choose_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here in the same order.
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.imgvPayReport = null;
    target.linerlyPayRepotr = null;
    target.imgvPayWx = null;
    target.linerlyPayWx = null;
    target.imgvPayZfb = null;
    target.linerlyPayZfb = null;
    target.imgvPayYl = null;
    target.linerlyPayYl = null;
    target.fbtnConfirm = null;
    target.tvPayPrice = null;
    target.tvPayTime = null;
    target.txOrdersn = null;
  }
}

/*
 * Binds the order-detail screen's toolbar, goods list and six header text views. bind finds each
 * required id and casts it into the activity field for that role; there is no click handling.
 * unbind sets all eight fields back to null. Several field names differ from their ids, as the
 * pairs below show.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MineOrderDetailsAty$$ViewBinder<T extends MineOrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The order number view tv_order_num fills the field tvOrderSn.
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_num, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    // tv_pay_money goes into tvMoney and tv_buy_status into tvPay, so search by id, not by field
    // name, when changing the layout.
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_status, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_buy_status, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.tvOrderSn = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.tvTime = null;
  }
}

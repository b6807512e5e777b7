/*
 * Connects the ten annotated view fields of WorkAdvertAty to the views with matching resource ids,
 * and gives four of those views click listeners that all forward to the activity's single onClick
 * method. bind must run before the activity reads any of these fields, and unbind sets each one
 * back to null. Every lookup goes through findRequiredView, so a layout that lacks one of these
 * ids makes bind fail instead of leaving a field null.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

import info.hoang8f.widget.FButton;

/**
 * The type parameter lets the same binder serve WorkAdvertAty and any subclass of it, because the
 * fields are assigned on target directly.
 */
public class WorkAdvertAty$$ViewBinder<T extends WorkAdvertAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // The description names both the field and the click method, so an error raised for a missing
    // view states both uses of this id.
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic' and method 'onClick'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    // The listener is a debouncing one, so a rapid second tap is dropped. It passes the tapped
    // view through so that onClick can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_time, "field 'linerlyTime' and method 'onClick'");
    target.linerlyTime = finder.castView(view, R.id.linerly_time, "field 'linerlyTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_good, "field 'linerlyGood' and method 'onClick'");
    target.linerlyGood = finder.castView(view, R.id.linerly_good, "field 'linerlyGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only receive values and get no listeners.
    view = finder.findRequiredView(source, R.id.et_ad_content, "field 'etAdContent'");
    target.etAdContent = finder.castView(view, R.id.et_ad_content, "field 'etAdContent'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
  }

  /**
   * Nulls exactly the fields assigned in bind. The listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.imgvPic = null;
    target.linerlyTime = null;
    target.linerlyGood = null;
    target.fbtnConfirm = null;
    target.etAdContent = null;
    target.tvPayPrice = null;
    target.tvTime = null;
    target.tvGoodsName = null;
  }
}

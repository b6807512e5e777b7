/*
 * Connects AddGoodAty's twelve fields to the views of its layout and routes two clicks to its
 * onClick. bind looks up each view by id, casts it to the field's type and stores it; the goods
 * type text and the save button also get listeners that pass the clicked view on. unbind clears
 * the twelve fields but leaves the listeners on the views.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class AddGoodAty$$ViewBinder<T extends AddGoodAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if its id is missing, which tells
    // which field or method lost its view.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_content, "field 'etGoodsContent'");
    target.etGoodsContent = finder.castView(view, R.id.et_goods_content, "field 'etGoodsContent'");
    view = finder.findRequiredView(source, R.id.et_goods_discount, "field 'etGoodsDiscount'");
    target.etGoodsDiscount = finder.castView(view, R.id.et_goods_discount, "field 'etGoodsDiscount'");
    view = finder.findRequiredView(source, R.id.et_goods_price, "field 'etGoodsPrice'");
    target.etGoodsPrice = finder.castView(view, R.id.et_goods_price, "field 'etGoodsPrice'");
    view = finder.findRequiredView(source, R.id.et_goods_endprice, "field 'etGoodsEndprice'");
    target.etGoodsEndprice = finder.castView(view, R.id.et_goods_endprice, "field 'etGoodsEndprice'");
    view = finder.findRequiredView(source, R.id.et_hprice, "field 'etHprice'");
    target.etHprice = finder.castView(view, R.id.et_hprice, "field 'etHprice'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    // This view is both stored and clicked, hence the description naming a field and a method.
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onClick'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_isonline, "field 'cbIsonline'");
    target.cbIsonline = finder.castView(view, R.id.cb_isonline, "field 'cbIsonline'");
    view = finder.findRequiredView(source, R.id.linerly_active, "field 'linerlyActive'");
    target.linerlyActive = finder.castView(view, R.id.linerly_active, "field 'linerlyActive'");
    // The save button is looked up only for its click; it has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.fbtn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.recyclerView = null;
    target.etGoodsName = null;
    target.etGoodsContent = null;
    target.etGoodsDiscount = null;
    target.etGoodsPrice = null;
    target.etGoodsEndprice = null;
    target.etHprice = null;
    target.etNum = null;
    target.tvGoodsType = null;
    target.cbIsonline = null;
    target.linerlyActive = null;
  }
}

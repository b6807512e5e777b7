/*
 * Looks up the merchant-information screen's toolbar, title text, avatar image and five detail
 * texts by id in the source and assigns each to the matching field of the target. findRequiredView
 * takes a description string that names the field when the view is missing, and castView converts
 * the view to the field's declared type. No click listeners are attached on this screen. unbind
 * sets all eight fields back to null, so the target must not use them after unbinding.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class BusinessInformationAty$$ViewBinder<T extends BusinessInformationAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_up_type_name, "field 'tvUpTypeName'");
    target.tvUpTypeName = finder.castView(view, R.id.tv_up_type_name, "field 'tvUpTypeName'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so no view reference outlives the
   * binding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvBarTitle = null;
    target.imgvHead = null;
    target.tvStoreName = null;
    target.tvPhone = null;
    target.tvStoreAddress = null;
    target.tvUpTypeName = null;
    target.tvTypeName = null;
  }
}

/*
 * Connects RegistOneAty's annotated fields to views found by id in the given source. It also wires
 * four of those views so their clicks reach the activity's single onClick handler. bind must run
 * before the activity touches any of these fields. unbind clears every field that bind set, so the
 * fields stay null until the next bind.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class RegistOneAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.logorreg.RegistOneAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the inflated layout fails
   * here, with the quoted description naming the field, instead of leaving a null field. castView
   * then converts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // The description names both the field and the onClick method because this one id serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'onClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    // Clicks pass through a debouncing listener, which drops a repeat click that arrives before
    // the previous one is handled. The click then goes to the single onClick, which tells the four
    // views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_get_verify, "field 'fbtnGetVerify' and method 'onClick'");
    target.fbtnGetVerify = finder.castView(view, R.id.fbtn_get_verify, "field 'fbtnGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.et_repassword, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
    target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
    view = finder.findRequiredView(source, R.id.et_person_id, "field 'etPersonId'");
    target.etPersonId = finder.castView(view, R.id.et_person_id, "field 'etPersonId'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_store_address, "field 'etStoreAddress'");
    target.etStoreAddress = finder.castView(view, R.id.et_store_address, "field 'etStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_select, "field 'tvcityselect' and method 'onClick'");
    target.tvcityselect = finder.castView(view, R.id.tv_city_select, "field 'tvcityselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vMasker is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.vMasker = view;
  }

  /**
   * Nulls all fifteen fields assigned in bind. The click listeners attached in bind stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.fbtnNext = null;
    target.fbtnGetVerify = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.etPersonName = null;
    target.etPersonId = null;
    target.etShopName = null;
    target.etStoreAddress = null;
    target.tvLocation = null;
    target.tvcityselect = null;
    target.vMasker = null;
  }
}

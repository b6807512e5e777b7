/*
 * Binds RegistTwoAty's fields to views found by id in the given source. It routes clicks on the
 * three image views and the register button to the activity's single onClick. bind must run before
 * those fields are used, and unbind clears each of the ten fields it sets.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class RegistTwoAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.logorreg.RegistTwoAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: an id missing from the layout fails during bind with the quoted field
   * description. castView converts each view to the declared field type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_card_front, "field 'imgvCardFront' and method 'onClick'");
    target.imgvCardFront = finder.castView(view, R.id.imgv_card_front, "field 'imgvCardFront'");
    // A debouncing listener drops a repeat click that arrives before the previous one is handled.
    // It then calls onClick, which switches on the view id to choose the image slot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_card_verso, "field 'imgvCardVerso' and method 'onClick'");
    target.imgvCardVerso = finder.castView(view, R.id.imgv_card_verso, "field 'imgvCardVerso'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_business, "field 'imgvBusiness' and method 'onClick'");
    target.imgvBusiness = finder.castView(view, R.id.imgv_business, "field 'imgvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
    target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.et_stroe_name, "field 'etStroeName'");
    target.etStroeName = finder.castView(view, R.id.et_stroe_name, "field 'etStroeName'");
    view = finder.findRequiredView(source, R.id.et_licence_number, "field 'etLicenceNumber'");
    target.etLicenceNumber = finder.castView(view, R.id.et_licence_number, "field 'etLicenceNumber'");
    // The register button shares the same handler, and onClick sends it to memberinfo.
    view = finder.findRequiredView(source, R.id.fbtn_regist, "field 'fbtnRegist' and method 'onClick'");
    target.fbtnRegist = finder.castView(view, R.id.fbtn_regist, "field 'fbtnRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners attached in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.mToolbar = null;
    target.imgvCardFront = null;
    target.imgvCardVerso = null;
    target.imgvBusiness = null;
    target.etPersonName = null;
    target.etIdNumber = null;
    target.etStroeName = null;
    target.etLicenceNumber = null;
    target.fbtnRegist = null;
  }
}

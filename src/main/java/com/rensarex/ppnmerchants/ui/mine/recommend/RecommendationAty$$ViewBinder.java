/*
 * Attaches the recommendation screen's eight views to the matching fields of a RecommendationAty
 * by layout id, and releases them again. ButterKnife's findRequiredView fails binding with the
 * quoted field description when an id is absent from the layout. Only the QR image view also gets
 * a click handler, which forwards to the activity's onClick. unbind nulls every field bound here.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class RecommendationAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.recommend.RecommendationAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.imgv_qr_code, "field 'imgvQR'");
    target.imgvQR = finder.castView(view, R.id.imgv_qr_code, "field 'imgvQR'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // The description names both the field and the method because this one view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // being handled, so the share dialog is not opened twice by a rapid double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rc_name, "field 'rcname'");
    target.rcname = finder.castView(view, R.id.rc_name, "field 'rcname'");
    view = finder.findRequiredView(source, R.id.tv_myrepay, "field 'tvMyrepay'");
    target.tvMyrepay = finder.castView(view, R.id.tv_myrepay, "field 'tvMyrepay'");
  }

  /**
   * After unbind the activity's view fields are null, so any code touching them later would throw.
   */
  @Override
  public void unbind(T target) {
    target.imgvHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgvQR = null;
    target.mToolbar = null;
    target.ivQrCode = null;
    target.rcname = null;
    target.tvMyrepay = null;
  }
}

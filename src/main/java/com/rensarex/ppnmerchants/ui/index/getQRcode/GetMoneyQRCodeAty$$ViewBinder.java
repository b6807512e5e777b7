/*
 * Binds the four views of the payment-code layout to the activity's fields and routes debounced
 * taps on the QR image to the activity's onClick; unbind clears the same fields.
 */
package com.rensarex.ppnmerchants.ui.index.getQRcode;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class GetMoneyQRCodeAty$$ViewBinder<T extends GetMoneyQRCodeAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    // DebouncingOnClickListener ignores extra taps that arrive before the first one is handled, so
    // a quick double tap opens the share panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_scantip, "field 'tvScantip'");
    target.tvScantip = finder.castView(view, R.id.tv_scantip, "field 'tvScantip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the activity keeps no view references after unbinding.
    target.mToolbar = null;
    target.ivQrCode = null;
    target.tvExplain = null;
    target.tvScantip = null;
  }
}

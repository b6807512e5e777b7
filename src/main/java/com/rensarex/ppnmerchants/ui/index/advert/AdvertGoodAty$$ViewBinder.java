/*
 * Binds four AdvertGoodAty fields by resource id and gives five views a debouncing click listener,
 * all of which forward to target.onClick. The back and confirm buttons get only a listener and no
 * field. For this reason unbind clears just the four stored fields, and the listeners stay on the
 * views.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class AdvertGoodAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.advert.AdvertGoodAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The description names both the field and the method, so a missing view reports which binding
    // failed. DebouncingOnClickListener suppresses rapid repeated taps before doClick forwards the
    // view to onClick, which tells the sources apart by id.
    view = finder.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onClick'");
    target.tvAllChoose = finder.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is stored for the back button, so only its click handler is attached.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Views that have only a listener need nothing here, because the binder never stored them.
    target.listview = null;
    target.tvAllChoose = null;
    target.tvDelete = null;
    target.tvRight = null;
  }
}

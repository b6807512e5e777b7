/*
 * Binds the merchant-grade screen's views to its activity's fields and routes three clickable
 * views to the activity's single onClick handler. ButterKnife calls bind when the layout is set
 * and unbind when it is released. Each field is looked up by id and then cast to its declared
 * type.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class MineShopGradeAty$$ViewBinder<T extends MineShopGradeAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    // castView casts to the field's declared type, here Toolbar, and fails with the same
    // description if the view is of another class.
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_shop_nowgrade, "field 'tvShopNowgrade'");
    target.tvShopNowgrade = finder.castView(view, R.id.tv_shop_nowgrade, "field 'tvShopNowgrade'");
    view = finder.findRequiredView(source, R.id.tv_shop_nextgrade, "field 'tvShopNextgrade'");
    target.tvShopNextgrade = finder.castView(view, R.id.tv_shop_nextgrade, "field 'tvShopNextgrade'");
    view = finder.findRequiredView(source, R.id.linerly_tgzy, "field 'linerlyTgzy'");
    target.linerlyTgzy = finder.castView(view, R.id.linerly_tgzy, "field 'linerlyTgzy'");
    view = finder.findRequiredView(source, R.id.et_tgphone, "field 'etTgphone'");
    target.etTgphone = finder.castView(view, R.id.et_tgphone, "field 'etTgphone'");
    view = finder.findRequiredView(source, R.id.linerly_manger, "field 'linerlyManger'");
    target.linerlyManger = finder.castView(view, R.id.linerly_manger, "field 'linerlyManger'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // All three click targets forward to the same target.onClick, which tells them apart by view
    // id; the debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one.
    view = finder.findRequiredView(source, R.id.fbtn_comfirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_grade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven field references are cleared; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvShopNowgrade = null;
    target.tvShopNextgrade = null;
    target.linerlyTgzy = null;
    target.etTgphone = null;
    target.linerlyManger = null;
    target.tvContent = null;
  }
}

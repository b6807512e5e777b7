/*
 * Binds EditAdvertAty's views and click handling. bind finds each required id and casts the
 * toolbar, image, content field and goods-name text into the activity's fields. Clicks on the
 * image, the goods row and the confirm button go through debouncing listeners to the one onClick,
 * which tells them apart by view id. unbind clears only the four fields and leaves the listeners
 * on their views.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class EditAdvertAty$$ViewBinder<T extends EditAdvertAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // imgv_pic is both a field and a click target, so the one view found here is cast into the
    // field and also given a listener.
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic' and method 'onClick'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ad_content, "field 'etAdContent'");
    target.etAdContent = finder.castView(view, R.id.et_ad_content, "field 'etAdContent'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    // linerly_good and fbtn_confirm have no fields; they are looked up only so that listeners can
    // be attached.
    view = finder.findRequiredView(source, R.id.linerly_good, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imgvPic = null;
    target.etAdContent = null;
    target.tvGoodsName = null;
  }
}

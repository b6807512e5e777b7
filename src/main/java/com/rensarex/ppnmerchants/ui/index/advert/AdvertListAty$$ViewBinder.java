/*
 * Binds AdvertListAty's toolbar, list view and empty-state text. bind looks up each required id
 * and casts it into the matching activity field, and unbind nulls the three fields. No click
 * listeners are registered here; the item-click handler is set by the activity in initData.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class AdvertListAty$$ViewBinder<T extends AdvertListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.tvEmpty = null;
  }
}

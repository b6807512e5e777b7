/*
 * Wires IndexFgt's layout to its fields and its click handler. bind looks up eight TextViews by id
 * and casts them into the target's fields, then puts a debouncing listener on twelve clickable
 * views. Each listener forwards the click to target.onClick, which switches on the view id. unbind
 * sets the same eight fields back to null.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class IndexFgt$$ViewBinder<T extends IndexFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches. findRequiredView fails when the id is missing from the
   * layout, and the description string names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView or setOnClickListener uses it before it
    // is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    // castView casts to the field's declared type, TextView, so a layout with another widget under
    // this id fails here at bind time instead of at a later setText.
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_today_num, "field 'tvTodayNum'");
    target.tvTodayNum = finder.castView(view, R.id.tv_today_num, "field 'tvTodayNum'");
    view = finder.findRequiredView(source, R.id.tv_today_price, "field 'tvTodayPrice'");
    target.tvTodayPrice = finder.castView(view, R.id.tv_today_price, "field 'tvTodayPrice'");
    view = finder.findRequiredView(source, R.id.tv_message_status, "field 'tvMessageStatus'");
    target.tvMessageStatus = finder.castView(view, R.id.tv_message_status, "field 'tvMessageStatus'");
    view = finder.findRequiredView(source, R.id.tv_shop_title, "field 'tvShopTitle'");
    target.tvShopTitle = finder.castView(view, R.id.tv_shop_title, "field 'tvShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_history_num, "field 'tvHistoryNum'");
    target.tvHistoryNum = finder.castView(view, R.id.tv_history_num, "field 'tvHistoryNum'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_old_num, "field 'tvOldNum'");
    target.tvOldNum = finder.castView(view, R.id.tv_old_num, "field 'tvOldNum'");
    // From here on the views are looked up only to receive listeners; no field keeps a reference
    // to them.
    view = finder.findRequiredView(source, R.id.imgv_message, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same target.onClick. Dispatch happens there by view id, so
        // a new button needs both a lookup here and a case in IndexFgt.onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_ty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_mange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_advert, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_community, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_mange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_manger, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_yingye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_mange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_song_manger, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoukuan_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight field references are cleared, so the fragment no longer holds the old view
   * hierarchy. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTotal = null;
    target.tvTodayNum = null;
    target.tvTodayPrice = null;
    target.tvMessageStatus = null;
    target.tvShopTitle = null;
    target.tvHistoryNum = null;
    target.tvTotalNum = null;
    target.tvOldNum = null;
  }
}

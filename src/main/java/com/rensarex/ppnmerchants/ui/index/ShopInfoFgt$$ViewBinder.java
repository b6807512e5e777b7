/*
 * Connects ShopInfoFgt's layout to its fields. bind looks up each required view by id in source,
 * casts it into the matching field of target, and gives clickable ids a listener that forwards to
 * target.onClick, so one switch in the fragment handles every tap. unbind later clears the same
 * nineteen fields, so the fragment holds no views after they are released. bind must run before
 * any bound field is read, and each listener captures target, so every tap reaches the instance
 * given to bind.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class ShopInfoFgt$$ViewBinder<T extends ShopInfoFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found,
    // before view is reassigned to the next id, so the order of lookup and setOnClickListener must
    // stay paired.
    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'onClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    // DebouncingOnClickListener ignores further clicks until its posted reset has run on the main
    // thread, so a quick double tap on the sign image opens one photo dialog, not two. Every
    // clickable id uses the same wrapper, and all of them forward to the single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only ids described with method 'onClick' get a listener. The RecyclerView and the plain text
    // inputs are bound as fields alone; their taps are handled by the views themselves or by the
    // adapter.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_type, "field 'tvStoreType'");
    target.tvStoreType = finder.castView(view, R.id.tv_store_type, "field 'tvStoreType'");
    view = finder.findRequiredView(source, R.id.linerly_shoptype, "field 'linerlyShoptype' and method 'onClick'");
    target.linerlyShoptype = finder.castView(view, R.id.linerly_shoptype, "field 'linerlyShoptype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_store_address, "field 'etStoreAddress'");
    target.etStoreAddress = finder.castView(view, R.id.et_store_address, "field 'etStoreAddress'");
    view = finder.findRequiredView(source, R.id.et_store_introduction, "field 'etStoreIntroduction'");
    target.etStoreIntroduction = finder.castView(view, R.id.et_store_introduction, "field 'etStoreIntroduction'");
    view = finder.findRequiredView(source, R.id.et_store_detail_address, "field 'etStoreDetailAddress'");
    target.etStoreDetailAddress = finder.castView(view, R.id.et_store_detail_address, "field 'etStoreDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_licence_number, "field 'etLicenceNumber'");
    target.etLicenceNumber = finder.castView(view, R.id.et_licence_number, "field 'etLicenceNumber'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.imgv_business, "field 'imgvBusiness' and method 'onClick'");
    target.imgvBusiness = finder.castView(view, R.id.imgv_business, "field 'imgvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_areainfo, "field 'tvAreaInfo'");
    target.tvAreaInfo = finder.castView(view, R.id.tv_areainfo, "field 'tvAreaInfo'");
    view = finder.findRequiredView(source, R.id.tv_yes_choose, "field 'tvYesChoose' and method 'onClick'");
    target.tvYesChoose = finder.castView(view, R.id.tv_yes_choose, "field 'tvYesChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_choose, "field 'tvNoChoose' and method 'onClick'");
    target.tvNoChoose = finder.castView(view, R.id.tv_no_choose, "field 'tvNoChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes_send, "field 'tvYesSend' and method 'onClick'");
    target.tvYesSend = finder.castView(view, R.id.tv_yes_send, "field 'tvYesSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_send, "field 'tvNoSend' and method 'onClick'");
    target.tvNoSend = finder.castView(view, R.id.tv_no_send, "field 'tvNoSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ids are clickable but have no field. They are looked up only to attach the
    // listener, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_discount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgvHead = null;
    target.recyclerView = null;
    target.etStoreName = null;
    target.tvStoreType = null;
    target.linerlyShoptype = null;
    target.etPhone = null;
    target.etStoreAddress = null;
    target.etStoreIntroduction = null;
    target.etStoreDetailAddress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etLicenceNumber = null;
    target.tvDiscount = null;
    target.imgvBusiness = null;
    target.tvAreaInfo = null;
    target.tvYesChoose = null;
    target.tvNoChoose = null;
    target.tvYesSend = null;
    target.tvNoSend = null;
  }
}

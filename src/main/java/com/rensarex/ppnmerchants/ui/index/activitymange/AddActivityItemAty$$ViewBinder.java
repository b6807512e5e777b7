/*
 * Connects the views of AddActivityItemAty's layout to that activity's fields and sends clicks on
 * five of those views to its onClick method. bind looks up each id under source through the
 * ButterKnife finder as a required view, casts it to the field's type and stores it on target. The
 * quoted description names the field or method a view serves, so a lookup or cast that fails can
 * say which one was meant. unbind clears the same nineteen fields that bind fills.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

/**
 * The type parameter lets this binder also serve subclasses of AddActivityItemAty, because it only
 * touches fields and the onClick method declared there.
 */
public class AddActivityItemAty$$ViewBinder<T extends AddActivityItemAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference that each lookup overwrites, so a setOnClickListener call always attaches
    // to the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_activity_name, "field 'etActivityName'");
    target.etActivityName = finder.castView(view, R.id.et_activity_name, "field 'etActivityName'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_starttime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endtime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.linerly_condition, "field 'linerlyCondition'");
    target.linerlyCondition = finder.castView(view, R.id.linerly_condition, "field 'linerlyCondition'");
    view = finder.findRequiredView(source, R.id.et_condition, "field 'etCondition'");
    target.etCondition = finder.castView(view, R.id.et_condition, "field 'etCondition'");
    view = finder.findRequiredView(source, R.id.linerly_reduce, "field 'linerlyReduce'");
    target.linerlyReduce = finder.castView(view, R.id.linerly_reduce, "field 'linerlyReduce'");
    view = finder.findRequiredView(source, R.id.et_reduce, "field 'etReduce'");
    target.etReduce = finder.castView(view, R.id.et_reduce, "field 'etReduce'");
    view = finder.findRequiredView(source, R.id.linerly_red_gift, "field 'linerlyRedGift'");
    target.linerlyRedGift = finder.castView(view, R.id.linerly_red_gift, "field 'linerlyRedGift'");
    view = finder.findRequiredView(source, R.id.et_red_gift, "field 'etRedGift'");
    target.etRedGift = finder.castView(view, R.id.et_red_gift, "field 'etRedGift'");
    // The description names both a field and a method because this view is stored and also
    // clickable; the scale-row and picture lookups below follow the same pattern.
    view = finder.findRequiredView(source, R.id.linerly_zhekou, "field 'linerlyZhekou' and method 'onClick'");
    target.linerlyZhekou = finder.castView(view, R.id.linerly_zhekou, "field 'linerlyZhekou'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being posted, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All five listeners forward to the same target.onClick, which picks its action by
        // switching on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_zhekou, "field 'tvActivityZhekou'");
    target.tvActivityZhekou = finder.castView(view, R.id.tv_activity_zhekou, "field 'tvActivityZhekou'");
    view = finder.findRequiredView(source, R.id.et_active_introduction, "field 'etActiveIntroduction'");
    target.etActiveIntroduction = finder.castView(view, R.id.et_active_introduction, "field 'etActiveIntroduction'");
    view = finder.findRequiredView(source, R.id.linerly_score, "field 'linerlyScore' and method 'onClick'");
    target.linerlyScore = finder.castView(view, R.id.linerly_score, "field 'linerlyScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_score, "field 'tvActivityScore'");
    target.tvActivityScore = finder.castView(view, R.id.tv_activity_score, "field 'tvActivityScore'");
    // The picture view is the third stored view that is also clickable; its click is what lets the
    // user attach a photo.
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic' and method 'onClick'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_num, "field 'linerlyNum'");
    target.linerlyNum = finder.castView(view, R.id.linerly_num, "field 'linerlyNum'");
    view = finder.findRequiredView(source, R.id.et_gift_num, "field 'etGiftNum'");
    target.etGiftNum = finder.castView(view, R.id.et_gift_num, "field 'etGiftNum'");
    view = finder.findRequiredView(source, R.id.tv_red_gift, "field 'tvRedGift'");
    target.tvRedGift = finder.castView(view, R.id.tv_red_gift, "field 'tvRedGift'");
    // The start-time and end-time rows are only click targets and get no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linerly_starttime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Same wiring as the start-time row; onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.linerly_endtime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field leaves the activity holding no view references after unbind,
    // while the click listeners stay attached to the views themselves.
    target.mToolbar = null;
    target.etActivityName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.linerlyCondition = null;
    target.etCondition = null;
    target.linerlyReduce = null;
    target.etReduce = null;
    target.linerlyRedGift = null;
    target.etRedGift = null;
    target.linerlyZhekou = null;
    target.tvActivityZhekou = null;
    target.etActiveIntroduction = null;
    target.linerlyScore = null;
    target.tvActivityScore = null;
    target.imgvPic = null;
    target.linerlyNum = null;
    target.etGiftNum = null;
    target.tvRedGift = null;
  }
}

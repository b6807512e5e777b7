/*
 * Binds ActiveListDetailAty's toolbar, picture, text views and quantity container by looking each
 * id up through the Finder and casting it into the matching field. The picture view doubles as a
 * click target that forwards to the activity's onClick through a debounced listener. unbind nulls
 * all twelve fields that bind set.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class ActiveListDetailAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.index.activitymange.ActiveListDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    // One lookup serves both the imgvPic field and the click listener, as the description text
    // shows.
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic' and method 'onClick'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    // The debouncing base class drops rapid repeat taps before they reach onClick, so the
    // full-image screen is not started twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active_name, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.tv_active_name, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.tv_active_type, "field 'tvActiveType'");
    target.tvActiveType = finder.castView(view, R.id.tv_active_type, "field 'tvActiveType'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_starttime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endtime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_active_status, "field 'tvActiveStatus'");
    target.tvActiveStatus = finder.castView(view, R.id.tv_active_status, "field 'tvActiveStatus'");
    view = finder.findRequiredView(source, R.id.tv_active_condition, "field 'tvActiveCondition'");
    target.tvActiveCondition = finder.castView(view, R.id.tv_active_condition, "field 'tvActiveCondition'");
    view = finder.findRequiredView(source, R.id.tv_active_score, "field 'tvActiveScore'");
    target.tvActiveScore = finder.castView(view, R.id.tv_active_score, "field 'tvActiveScore'");
    view = finder.findRequiredView(source, R.id.tv_active_explain, "field 'tvActiveExplain'");
    target.tvActiveExplain = finder.castView(view, R.id.tv_active_explain, "field 'tvActiveExplain'");
    // The activity shows or hides this container depending on the response, so the binding is
    // required even when the container stays hidden.
    view = finder.findRequiredView(source, R.id.linerly_activenum, "field 'linerlyActivenum'");
    target.linerlyActivenum = finder.castView(view, R.id.linerly_activenum, "field 'linerlyActivenum'");
    view = finder.findRequiredView(source, R.id.tv_active_num, "field 'tvActiveNum'");
    target.tvActiveNum = finder.castView(view, R.id.tv_active_num, "field 'tvActiveNum'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the picture view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imgvPic = null;
    target.tvActiveName = null;
    target.tvActiveType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvActiveStatus = null;
    target.tvActiveCondition = null;
    target.tvActiveScore = null;
    target.tvActiveExplain = null;
    target.linerlyActivenum = null;
    target.tvActiveNum = null;
  }
}

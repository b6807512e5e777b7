/*
 * Binds the five views of the turnover layout to the activity's fields. Taps on the back icon, the
 * right-hand text, the "my limit" text and the limit-change text go through debounced listeners to
 * the activity's onClick. The turnover amount view is bound as a field only, and unbind clears all
 * five fields.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class TurnoverAty$$ViewBinder<T extends TurnoverAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in the error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops taps that arrive before the first is handled, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The amount view gets no listener; it is only filled in by the activity.
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.tv_my_turnover, "field 'tvMyTurnover' and method 'onClick'");
    target.tvMyTurnover = finder.castView(view, R.id.tv_my_turnover, "field 'tvMyTurnover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Like the two listeners above, this one forwards the tapped view so onClick can choose by id.
    view = finder.findRequiredView(source, R.id.tv_turnover_changge, "field 'tvTurnoverChangge' and method 'onClick'");
    target.tvTurnoverChangge = finder.castView(view, R.id.tv_turnover_changge, "field 'tvTurnoverChangge'");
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
    // Clearing every bound field drops the view references when the activity unbinds.
    target.ivBack = null;
    target.tvRight = null;
    target.tvTurnover = null;
    target.tvMyTurnover = null;
    target.tvTurnoverChangge = null;
  }
}

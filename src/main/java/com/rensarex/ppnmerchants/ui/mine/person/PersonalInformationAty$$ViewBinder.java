/*
 * Connects the personal-information layout to its activity. bind looks up six required views by id
 * and casts each into the matching field of the target. It also gives six row and button views
 * their own debounced click listener, and every listener forwards to the one target.onClick.
 * unbind clears only the six view fields. bind needs the layout to be in place already, because
 * each required lookup fails when its id is absent from source.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class PersonalInformationAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.person.PersonalInformationAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, quoting the description string, when the id is missing
    // from source. A layout edit that drops a view therefore surfaces here rather than as a later
    // null field in the activity.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'headImgv'");
    // castView converts the found view to the field's declared type, here SimpleDraweeView. A
    // layout that uses a different widget class for this id fails here with the same description.
    target.headImgv = finder.castView(view, R.id.imgv_head, "field 'headImgv'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mTooblbar'");
    target.mTooblbar = finder.castView(view, R.id.m_toolbar, "field 'mTooblbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    // The six click targets from here on are never stored in fields; they only receive a listener.
    // The id switch in target.onClick decides what each tap does.
    view = finder.findRequiredView(source, R.id.relatively_head, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks until its re-enable is posted back to the main
    // thread. A quick double tap therefore opens one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_merchant, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_modify_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay attached to the views and keep
    // referring to target until those views are released.
    target.headImgv = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.mTooblbar = null;
    target.tvName = null;
    target.tvIdNumber = null;
  }
}

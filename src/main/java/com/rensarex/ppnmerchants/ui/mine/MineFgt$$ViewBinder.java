/*
 * Binds the views of a MineFgt by id when `bind` runs. `bind` takes one view at a time from
 * `source`. It stores the view into a target field if the fragment declares one, and gives
 * click-handled views a debouncing listener that forwards to the single `target.onClick`. `unbind`
 * nulls only the stored fields; the listeners stay attached to their views. The fragment can read
 * its view fields only between `bind` and `unbind`.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

/**
 * The type parameter is bounded by MineFgt, so the same binder also serves subclasses of it, and
 * assigns fields without casting the target.
 */
public class MineFgt$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // `findRequiredView` overwrites it.
    View view;
    // The description string only feeds the error message: `findRequiredView` throws if no view
    // with this id exists in `source`, so every id listed here must be present in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.imgv_setting, "field 'imgvSetting' and method 'onClick'");
    // `castView` checks the found view against the field's declared type, here an ImageView, and
    // throws with the description if it does not match.
    target.imgvSetting = finder.castView(view, R.id.imgv_setting, "field 'imgvSetting'");
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, and this holds across all such listeners, so two rapid taps produce
    // one `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same `onClick`, which tells the views apart by `getId()`,
        // so a new clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage' and method 'onClick'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'onClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a field but no listener; the fragment only writes text into it.
    view = finder.findRequiredView(source, R.id.tv_mine_nick, "field 'tvMineNick'");
    target.tvMineNick = finder.castView(view, R.id.tv_mine_nick, "field 'tvMineNick'");
    view = finder.findRequiredView(source, R.id.tv_mine_phone, "field 'tvMinePhone'");
    target.tvMinePhone = finder.castView(view, R.id.tv_mine_phone, "field 'tvMinePhone'");
    view = finder.findRequiredView(source, R.id.relatively_information, "field 'relativelyInformation'");
    target.relativelyInformation = finder.castView(view, R.id.relatively_information, "field 'relativelyInformation'");
    // This view is both stored and clickable, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_mine_bank, "field 'tvMineBank' and method 'onClick'");
    target.tvMineBank = finder.castView(view, R.id.tv_mine_bank, "field 'tvMineBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_status, "field 'tvMessageStatus'");
    target.tvMessageStatus = finder.castView(view, R.id.tv_message_status, "field 'tvMessageStatus'");
    view = finder.findRequiredView(source, R.id.tv_myscore, "field 'tvMyscore'");
    target.tvMyscore = finder.castView(view, R.id.tv_myscore, "field 'tvMyscore'");
    view = finder.findRequiredView(source, R.id.tv_mycapital, "field 'tvMycapital'");
    target.tvMycapital = finder.castView(view, R.id.tv_mycapital, "field 'tvMycapital'");
    view = finder.findRequiredView(source, R.id.tv_myrepay, "field 'tvMyrepay'");
    target.tvMyrepay = finder.castView(view, R.id.tv_myrepay, "field 'tvMyrepay'");
    view = finder.findRequiredView(source, R.id.tv_mysell, "field 'tvMysell'");
    target.tvMysell = finder.castView(view, R.id.tv_mysell, "field 'tvMysell'");
    view = finder.findRequiredView(source, R.id.ll_lottery, "field 'llLottery'");
    target.llLottery = finder.castView(view, R.id.ll_lottery, "field 'llLottery'");
    view = finder.findRequiredView(source, R.id.linerly_tgy, "field 'linerlyTgy' and method 'onClick'");
    target.linerlyTgy = finder.castView(view, R.id.linerly_tgy, "field 'linerlyTgy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_tgy, "field 'tvMyTgy'");
    target.tvMyTgy = finder.castView(view, R.id.tv_mine_tgy, "field 'tvMyTgy'");
    view = finder.findRequiredView(source, R.id.tv_mine_ordernum, "field 'tvMineOrderNum'");
    target.tvMineOrderNum = finder.castView(view, R.id.tv_mine_ordernum, "field 'tvMineOrderNum'");
    view = finder.findRequiredView(source, R.id.imgv_dengji, "field 'imgvDengji'");
    target.imgvDengji = finder.castView(view, R.id.imgv_dengji, "field 'imgvDengji'");
    view = finder.findRequiredView(source, R.id.tv_newmyscore, "field 'tvNewMyscore'");
    target.tvNewMyscore = finder.castView(view, R.id.tv_newmyscore, "field 'tvNewMyscore'");
    view = finder.findRequiredView(source, R.id.tv_newmyrepay, "field 'tvNewMyrepay'");
    target.tvNewMyrepay = finder.castView(view, R.id.tv_newmyrepay, "field 'tvNewMyrepay'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    // This one is stored as well as listened to, because the fragment reads its current text to
    // build the confirmation message.
    view = finder.findRequiredView(source, R.id.tv_store_yc, "field 'tvStoreYc' and method 'onClick'");
    target.tvStoreYc = finder.castView(view, R.id.tv_store_yc, "field 'tvStoreYc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get only a listener and no field, so the fragment cannot reach them, and
    // `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_mine_core, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_capital, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_sell, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_reward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_lottery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_song, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_grade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_dengji, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatively_recommendation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_myscore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_newmyrepay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_online, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 21 fields assigned in `bind`, in the same order. After this the fragment must not
   * touch them, since each now holds null.
   */
  @Override
  public void unbind(T target) {
    target.imgvSetting = null;
    target.imgvMessage = null;
    target.imgvHead = null;
    target.tvMineNick = null;
    target.tvMinePhone = null;
    target.relativelyInformation = null;
    target.tvMineBank = null;
    target.tvMessageStatus = null;
    target.tvMyscore = null;
    target.tvMycapital = null;
    target.tvMyrepay = null;
    target.tvMysell = null;
    target.llLottery = null;
    target.linerlyTgy = null;
    target.tvMyTgy = null;
    target.tvMineOrderNum = null;
    target.imgvDengji = null;
    target.tvNewMyscore = null;
    target.tvNewMyrepay = null;
    target.tvOnline = null;
    target.tvStoreYc = null;
  }
}

/*
 * Connects ScanExpectScoreAty to its layout. bind finds seven required views by id, casts each one
 * to its field's type and stores it on the target. It then sends back-button clicks to the
 * target's onClick through a debouncing listener. unbind sets the same seven fields back to null.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class ScanExpectScoreAty$$ViewBinder<T extends ScanExpectScoreAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // a layout missing any of these views stops binding at that view rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
        target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
        view = finder.findRequiredView(source, R.id.tv_score_number, "field 'tvScoreNum'");
        target.tvScoreNum = finder.castView(view, R.id.tv_score_number, "field 'tvScoreNum'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        // The back button gets no field; it is looked up only to attach the click listener, and
        // the description names the method for the failure message.
        view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back
        // reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven field references are cleared; the listener set on the back button stays
        // on that view.
        target.listview = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.loadMoreListViewContainer = null;
        target.ptrFrame = null;
        target.tvScoreNum = null;
        target.tvStartTime = null;
    }
}

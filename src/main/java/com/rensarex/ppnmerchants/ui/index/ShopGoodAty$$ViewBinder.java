/*
 * Connects the ShopGoodAty layout to the activity's fields and click handler. bind looks up each
 * required view by id in source, casts it into the matching field on target, and gives
 * tv_all_choose, tv_delete, tv_right and imgv_back a debouncing listener that forwards to
 * target.onClick. unbind nulls the five view fields again.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.rensarex.ppnmerchants.R;

public class ShopGoodAty$$ViewBinder<T extends ShopGoodAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description text if the layout has no view with
        // this id, so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onClick'");
        target.tvAllChoose = finder.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'");
        // Every listener calls the same target.onClick, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_listview, "field 'swipeListview'");
        target.swipeListview = finder.castView(view, R.id.swipe_listview, "field 'swipeListview'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        // imgv_back has no field on the activity, so it is looked up only to attach its click
        // listener.
        view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the listeners set in bind stay on the views.
        target.listview = null;
        target.tvAllChoose = null;
        target.tvDelete = null;
        target.swipeListview = null;
        target.tvRight = null;
    }
}

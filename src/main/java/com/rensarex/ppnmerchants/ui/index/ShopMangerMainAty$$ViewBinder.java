/*
 * Connects ShopMangerMainAty's radio group and its two radio buttons to the activity's fields, and
 * sends imgv_back clicks through a debouncing listener to target.onClick. unbind clears the three
 * fields.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class ShopMangerMainAty$$ViewBinder<T extends ShopMangerMainAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.radiobtn_shopinfo, "field 'radiobtnShopinfo'");
        target.radiobtnShopinfo = finder.castView(view, R.id.radiobtn_shopinfo, "field 'radiobtnShopinfo'");
        view = finder.findRequiredView(source, R.id.radiobtn_shopgood, "field 'radiobtnShopgood'");
        target.radiobtnShopgood = finder.castView(view, R.id.radiobtn_shopgood, "field 'radiobtnShopgood'");
        // imgv_back has no field, so it is looked up only to attach its click listener.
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
        // Only the field references are dropped; the listener on imgv_back stays on the view.
        target.radioGroup = null;
        target.radiobtnShopinfo = null;
        target.radiobtnShopgood = null;
    }
}

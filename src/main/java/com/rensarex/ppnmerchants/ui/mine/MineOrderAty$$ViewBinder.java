/*
 * Binds six views of the order list screen to the target's fields by resource id and nulls them
 * again on unbind. Every lookup uses findRequiredView, so each id must exist in the inflated
 * layout. The two radio buttons bound here are the ones whose labels the screen rewrites with
 * pending-order counts.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MineOrderAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineOrderAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // llEmpty is bound so the screen can register it as the list's empty view.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        // Only two of the group's buttons are bound as fields; the others are matched by id inside
        // the group's change listener and need no field.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.radiobtn_wait_send, "field 'radiobtnWaitSend'");
        target.radiobtnWaitSend = finder.castView(view, R.id.radiobtn_wait_send, "field 'radiobtnWaitSend'");
        view = finder.findRequiredView(source, R.id.radiobtn_wait_receive, "field 'radiobtnWaitReceive'");
        target.radiobtnWaitReceive = finder.castView(view, R.id.radiobtn_wait_receive, "field 'radiobtnWaitReceive'");
    }

    /**
     * unbind clears exactly the six fields set in bind; adding a field to one method means adding
     * it to the other.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.listview = null;
        target.llEmpty = null;
        target.radioGroup = null;
        target.radiobtnWaitSend = null;
        target.radiobtnWaitReceive = null;
    }
}

/*
 * Looks up four views of the points help screen by resource id and assigns them to the target's
 * fields, then clears the same fields on unbind. Each lookup uses findRequiredView, so a layout
 * missing any of these ids makes bind fail with the quoted field description.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class MineHelpAty$$ViewBinder<T extends com.rensarex.ppnmerchants.ui.mine.MineHelpAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field so that a failed lookup or cast reports
        // which field it was for.
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Nulling the fields drops the target's references to the views, so they are not held once the
     * screen is torn down.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.scrollView = null;
    }
}

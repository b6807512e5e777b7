/*
 * Binds the three views of a LotteryAty to its fields by resource id, then clears them again on
 * unbind. In bind, findRequiredView looks up each id under source and castView casts the view to
 * the field's type. Unbind nulls the same three fields, so the target no longer holds the views.
 */
package com.rensarex.ppnmerchants.ui.holiday;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rensarex.ppnmerchants.R;

public class LotteryAty$$ViewBinder<T extends LotteryAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field that is reported in the error if the id cannot be
        // found.
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.down_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.down_progress, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mProgressBar = null;
        target.tvContent = null;
    }
}

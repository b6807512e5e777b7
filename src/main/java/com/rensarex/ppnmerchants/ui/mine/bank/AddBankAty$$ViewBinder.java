/*
 * Connects AddBankAty to its layout. bind finds five required views by id, then casts and stores
 * each one on its field. Clicks on the bank-name text and on the submit button go through
 * debouncing listeners to the target's single onClick. unbind sets the five fields back to null.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensarex.ppnmerchants.R;

public class AddBankAty$$ViewBinder<T extends AddBankAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_person_name, "field 'editPersonName'");
        target.editPersonName = finder.castView(view, R.id.edit_person_name, "field 'editPersonName'");
        view = finder.findRequiredView(source, R.id.edit_identity, "field 'editIdentity'");
        target.editIdentity = finder.castView(view, R.id.edit_identity, "field 'editIdentity'");
        // This view is both stored and clickable, so one lookup serves both; its description names
        // the field and the method for the failure message.
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onClick'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
        target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        // The submit button has no field and is looked up only for its click listener; onClick
        // tells the two click sources apart by view id.
        view = finder.findRequiredView(source, R.id.fbtn_bank_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields are cleared; the click listeners remain on their views.
        target.editPersonName = null;
        target.editIdentity = null;
        target.tvBankName = null;
        target.editBankNumber = null;
        target.mToolbar = null;
    }
}

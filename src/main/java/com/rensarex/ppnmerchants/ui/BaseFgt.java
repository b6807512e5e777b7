/*
 * Empty app-level base for fragments, adding nothing to BaseFragment.
 */
package com.rensarex.ppnmerchants.ui;

import com.android.frame.ui.BaseFragment;

public abstract class BaseFgt extends BaseFragment {
}

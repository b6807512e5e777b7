/*
 * Empty app-level base for activities, adding nothing to BaseActivity.
 */
package com.rensarex.ppnmerchants.ui;

import com.android.frame.ui.BaseActivity;

public abstract class BaseAty extends BaseActivity {
}

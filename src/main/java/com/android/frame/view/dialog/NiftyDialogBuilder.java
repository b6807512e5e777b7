/*
 * Shows a single caller-supplied view inside a white window whose width is fixed at 85% of the
 * screen width and whose height wraps the content.
 */
package com.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A centred dialog that shows one custom view. Built in code.
 */
public class NiftyDialogBuilder extends Dialog {

    /**
     * Holds at most one child, since setND_AddCustomView clears it before adding.
     */
    private FrameLayout container;

    public NiftyDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        setContentView(container);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // For example, a 1080 px wide screen gives 918 px; the int cast truncates any
            // fraction.
            getWindow().setLayout(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public NiftyDialogBuilder setND_AddCustomView(View view) {
        container.removeAllViews();
        // The view must not already have a parent, or addView throws.
        container.addView(view);
        return this;
    }

    public NiftyDialogBuilder setNd_IsOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}

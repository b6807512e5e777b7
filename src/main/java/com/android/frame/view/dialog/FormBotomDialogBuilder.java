/*
 * A dialog built in code: a title-less window with a white background, pinned to the bottom at
 * full screen width and as tall as its content. It holds one view in a FrameLayout, and a touch
 * outside the dialog closes it.
 */
package com.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A full-width dialog anchored at the bottom of the screen that shows one custom view (photo
 * source chooser, share sheet). Built in code.
 */
public class FormBotomDialogBuilder extends Dialog {

    private FrameLayout container;

    public FormBotomDialogBuilder(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        setContentView(container);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            // The window is resized after the content is set, so the size set here replaces the
            // default dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public FormBotomDialogBuilder setFB_AddCustomView(View view) {
        // Only one view is shown at a time: a new call replaces the previous view.
        container.removeAllViews();
        container.addView(view);
        return this;
    }
}

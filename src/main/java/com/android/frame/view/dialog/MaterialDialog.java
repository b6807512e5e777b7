/*
 * Builds the whole prompt in code: a white, round-cornered column holding title, message, a hidden
 * container for an optional custom view, and a right-aligned button row. The constructor creates
 * every view once and keeps the ones the setters change, so each setter only edits text or
 * visibility and returns this for chaining. Setters that touch the same view depend on call order:
 * setMDTitle and setMDNoTitle both set the title's visibility, and the later call wins.
 */
package com.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.frame.R;

/**
 * A prompt with a title, a message or a custom view, and cancel and confirm buttons. Confirm runs
 * the callback and then dismisses the dialog; cancel only dismisses it. Built in code.
 */
public class MaterialDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    /**
     * Starts GONE so an unset custom view takes no space; setMDCustomView keeps at most one child
     * in it.
     */
    private FrameLayout customContainer;
    /**
     * Kept as a field, unlike the confirm button, because setMDNomButton1 hides it later.
     */
    private TextView btnCancel;
    /**
     * Null until setMDConfirmBtnClick; read at click time, so it can be set or replaced after the
     * dialog is shown.
     */
    private DialogBtnCallBack confirmCallBack;

    public MaterialDialog(Context context) {
        super(context);
        // Has to run before setContentView, because Android rejects window feature requests once
        // content has been added; it drops the platform title bar so only tvTitle shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shared 20dp inset for title, message and button row, e.g. 40 px at density 2.0.
        int pad = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        root.setBackgroundDrawable(bg);
        root.setMinimumWidth(dp(280));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setTextColor(Color.DKGRAY);
        tvMessage.setPadding(pad, pad, pad, 0);
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        customContainer = new FrameLayout(context);
        customContainer.setVisibility(View.GONE);
        root.addView(customContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // END gravity packs both buttons at the trailing edge; cancel is added first, so it sits
        // before confirm.
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad, dp(12), dp(8), dp(8));
        btnCancel = newButton(context, R.string.frame_cancel);
        TextView btnConfirm = newButton(context, R.string.frame_confirm);
        buttons.addView(btnCancel);
        buttons.addView(btnConfirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirm acts as a plain close button.
                if (confirmCallBack != null) {
                    confirmCallBack.dialogBtnOnClick();
                }
                dismiss();
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            // The transparent window background lets the root's own white, 4dp-rounded drawable
            // show its corners instead of the default window frame.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView newButton(Context context, int textId) {
        TextView button = new TextView(context);
        button.setText(textId);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#FF4081"));
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        button.setClickable(true);
        return button;
    }

    private int dp(float dp) {
        // Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: at density
        // 1.5, dp(4) gives 6.5, which becomes 6, and dp(20) gives 30.5, which becomes 30.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An empty title hides the title line.
     */
    public MaterialDialog setMDTitle(String title) {
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so both hide the title.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDMessage(CharSequence message) {
        // Only sets text; visibility is left to setMDNoMessage, so an empty message still takes up
        // its top padding.
        tvMessage.setText(message);
        return this;
    }

    public MaterialDialog setMDNoTitle(boolean noTitle) {
        tvTitle.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDNoMessage(boolean noMessage) {
        tvMessage.setVisibility(noMessage ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * true leaves only the confirm button.
     */
    public MaterialDialog setMDNomButton1(boolean oneButton) {
        btnCancel.setVisibility(oneButton ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDCustomView(View view) {
        // Clearing first keeps at most one custom view; the passed view must have no other parent,
        // as ViewGroup.addView throws otherwise.
        customContainer.removeAllViews();
        if (view != null) {
            customContainer.addView(view);
            customContainer.setVisibility(View.VISIBLE);
        } else {
            customContainer.setVisibility(View.GONE);
        }
        return this;
    }

    public MaterialDialog setMDOnTouchOutside(boolean cancel) {
        // A cancel by an outside touch dismisses without calling the confirm callback.
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        confirmCallBack = callBack;
        return this;
    }

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }
}

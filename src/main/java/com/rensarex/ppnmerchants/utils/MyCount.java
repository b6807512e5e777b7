/*
 * Runs the cooldown after a verification code is sent. Each tick disables the text view and shows
 * the seconds left. On finish it re-enables the view and restores its send label.
 */
package com.rensarex.ppnmerchants.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒数计时。
 */

public class MyCount extends CountDownTimer {

    private TextView tvVerify;

    public MyCount(long millisInFuture, long countDownInterval, TextView tvVerify) {
        super(millisInFuture, countDownInterval);
        this.tvVerify = tvVerify;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvVerify != null) {
            tvVerify.setEnabled(false);
            // Integer division truncates, so 4500 ms left shows "4s".
            tvVerify.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        if (tvVerify != null) {
            tvVerify.setEnabled(true);
            tvVerify.setText("发送验证码");
        }
    }
}

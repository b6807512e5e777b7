/*
 * Shows a fading splash with a six-second countdown, then opens MainActivity for a logged-in user
 * or LoginAty otherwise. initData creates the timer and starts the fade, and requestData starts
 * the countdown. A tap on the label skips the wait and cancels the timer. Both the skip path and
 * the timer's end finish the splash.
 */
package com.rensarex.ppnmerchants.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;
import com.rensarex.ppnmerchants.utils.AnimationUtil;
import com.rensarex.ppnmerchants.utils.UserManger;

public class SplashAty extends BaseAty {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_splash_view)
    RelativeLayout llSplashView;

    private MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.splash_aty;
    }

    @Override
    public void initData() {
        // 6000 ms in 1000 ms ticks; the label shows the seconds left, rounded down, so 5400 ms
        // left shows 5.
        myCount = new MyCount(6 * 1000, 1000);
        new AnimationUtil().setAlphaAnimation(llSplashView);
    }

    @Override
    public void requestData() {
        // Needs myCount to have been created in initData first, or start would hit a null.
        myCount.start();
    }

    @OnClick({R.id.tv_time})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_time:
                // Cancelling first keeps onFinish from starting a second navigation after a skip.
                myCount.cancel();
                if (UserManger.isLogin()) {
                    showLoadingDialog("");
                    startActivity(MainActivity.class, null);
                } else {
                    startActivity(LoginAty.class, null);
                }
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before its countdown ends opens nothing later.
        myCount.cancel();
        super.onDestroy();
    }

    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // If the view has been cleared, the tick does nothing.
            if (tvTime != null) {
                tvTime.setText("点击跳过" + "    " + (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // With the view cleared, onFinish navigates nowhere.
            if (tvTime != null) {
                tvTime.setText("  点击跳过  ");
                if (UserManger.isLogin()) {
                    showLoadingDialog("");
                    startActivity(MainActivity.class, null);
                    finish();
                } else {
                    startActivity(LoginAty.class, null);
                    finish();
                }
            }
        }
    }
}

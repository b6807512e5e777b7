/*
 * Fades the given view in from fully transparent to fully opaque over three seconds.
 */
package com.rensarex.ppnmerchants.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtil {

    /**
     * 为传递进来的View设置Alpha渐变动画
     *
     * @param view 需要设置渐变动画的View
     */
    public void setAlphaAnimation(View view) {
        AlphaAnimation alpha = new AlphaAnimation(0f, 1.0f);
        // The duration is in milliseconds.
        alpha.setDuration(3000);
        view.startAnimation(alpha);
    }
}

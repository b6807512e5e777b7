/*
 * Converts dp to pixels using the screen density, rounding half up: 3dp at density 1.5 gives 4.5 +
 * 0.5, that is 5px.
 */
package com.android.frame.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

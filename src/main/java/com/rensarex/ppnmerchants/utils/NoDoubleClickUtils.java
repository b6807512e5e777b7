/*
 * Filters rapid repeat clicks app-wide by comparing each call's time with the previous call's,
 * which is kept in one static field.
 */
package com.rensarex.ppnmerchants.utils;

public class NoDoubleClickUtils {
    /**
     * 上一次点击时间
     */
    private static long lastClickTime;

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final int SPACE_TIME = 500;

    public static void initLastClickTime() {
        // Zero makes the next isDoubleClick call return false.
        lastClickTime = 0;
    }

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // A gap of exactly 500 ms still counts as a double click.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick = false;
        } else {
            isClick = true;
        }
        // Every call moves the reference time, including calls reported as double clicks.
        lastClickTime = currentTime;
        return isClick;
    }
}

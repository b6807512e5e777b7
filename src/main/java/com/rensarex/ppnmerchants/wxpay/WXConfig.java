/*
 * Constants for an image-pick request code, a notify URL and a pay action.
 */
package com.rensarex.ppnmerchants.wxpay;

public class WXConfig {
    public static final int SELECT_IMAGE = 2083;
    public final static String DEFAULT_NOTIFY_URL = "";
    public final static String ACTION_WX_PAY = "ACTION_WX_PAY";
}

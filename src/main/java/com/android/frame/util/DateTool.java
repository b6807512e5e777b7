/*
 * Formats date with a new SimpleDateFormat built from pattern on each call.
 */
package com.android.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTool {

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}

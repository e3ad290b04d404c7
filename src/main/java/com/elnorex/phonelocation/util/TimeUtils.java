/*
 * Formats epoch milliseconds with the given pattern in the default locale and time zone, using a
 * new formatter on each call.
 */
package com.elnorex.phonelocation.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String convertTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

/*
 * Formats epoch milliseconds as dates. getYearMonthDay builds a new formatter on every call, so no
 * formatter is shared between threads. getDateFormat uses the caller's formatter, with that
 * formatter's time zone.
 */
package com.yb.ballworld.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtils {
    public static String getDateFormat(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /** Epoch milliseconds as "yyyy-MM-dd" in the device's time zone. */
    public static String getYearMonthDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}

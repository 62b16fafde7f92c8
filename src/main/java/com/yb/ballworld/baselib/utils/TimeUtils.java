package com.yb.ballworld.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class TimeUtils {

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String getYearMonthDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}

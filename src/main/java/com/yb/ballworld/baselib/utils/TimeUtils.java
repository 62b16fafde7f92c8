package com.yb.ballworld.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
<<<<<<< HEAD
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class TimeUtils {

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String getYearMonthDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
=======

/**
 * Time formatting.
 */
public class TimeUtils {
    public static String getDateFormat(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
>>>>>>> im
    }
}

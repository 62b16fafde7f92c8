package com.yb.ballworld.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time formatting.
 */
public class TimeUtils {
    public static String getDateFormat(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }
}

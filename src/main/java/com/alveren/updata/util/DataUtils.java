/*
 * Formats a Date as year-month-day text, dropping the time of day.
 */
package com.alveren.updata.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    /**
     * The day of the date, e.g. "2024-03-01": launches on the same day give the same text.
     */
    public static String dateToString1(Date date) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}

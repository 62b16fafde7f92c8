package com.yb.ballworld.baselib.utils;

/**
 * Number parsing that never throws: text that is not a number gives 0.
 */
public class StringParser {

    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}

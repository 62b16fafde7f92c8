/*
 * Replaces a null string with empty text, so callers can display or concatenate it without a null
 * check.
 */
package com.yb.ballworld.baselib.utils;

/**
 * Defaults for values that may be null.
 */
public final class DefaultV {
    private DefaultV() {
    }

    public static String stringV(String value) {
        return value == null ? "" : value;
    }
}

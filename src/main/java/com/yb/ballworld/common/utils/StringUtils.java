/*
 * Null-or-empty check only: text made of spaces counts as non-empty.
 */
package com.yb.ballworld.common.utils;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

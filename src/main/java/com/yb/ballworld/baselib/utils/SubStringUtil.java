/*
 * Returns the first end characters of text. Null text throws NullPointerException, and end equal
 * to the length returns the whole text.
 */
package com.yb.ballworld.baselib.utils;

/**
 * String cutting helpers.
 */
public class SubStringUtil {

    /**
     * The text before position end (e.g. the cursor). Throws when end is outside the text.
     */
    public static String subString(String text, int end) {
        return text.substring(0, end);
    }
}

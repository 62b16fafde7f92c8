/*
 * Thin forward to the updater library's encode, returning exactly its result.
 */
package com.yb.ballworld.common.utils;

/**
 * MD5 digest as lowercase hex (the updater's MD5Utils does the work).
 */
public class MD5Utils {

    public static String encode(String s) {
        return com.alveren.updata.util.MD5Utils.encode(s);
    }
}

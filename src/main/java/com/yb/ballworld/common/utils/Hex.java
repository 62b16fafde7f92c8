/*
 * Thin forward to the updater library's sha1, returning exactly its result.
 */
package com.yb.ballworld.common.utils;

import com.alveren.updata.util.MD5Utils;

/**
 * SHA-1 digest as lowercase hex (the updater's MD5Utils does the work).
 */
public class Hex {

    public static String sha1(String s) {
        return MD5Utils.sha1(s);
    }
}

package com.bfw.tydomain.provider.utils;

/**
 * Stand-in for the in-house domain module's MD5 helper: the same digest as the app's own
 * com.alveren.updata.util.MD5Utils (lowercase hex, "" for null).
 */
public class MD5Utils {

    public static String encode(String value) {
        return com.alveren.updata.util.MD5Utils.encode(value);
    }
}

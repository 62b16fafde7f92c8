// In-house logger stand-in (not served): each level writes to android.util.Log.
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public final class Logan {
    private static final String TAG = "Logan";

    private Logan() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w1(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w2(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w4(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w5(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void d(String tag, String subTag, Object msg) {
        Log.d(tag, subTag + " " + msg);
    }
}

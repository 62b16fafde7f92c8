/*
 * Static helpers over one private SharedPreferences file, looked up through the app context on
 * every call. Writes use apply(), so new values are readable at once while the disk write runs in
 * the background.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * A second key/value store, apart from SpUtil's (login token, user info, saved domain, switches).
 */
public final class AndroidSpUtils {
    private static final String FILE = "android_sp";

    private AndroidSpUtils() {
    }

    /**
     * Needs AppContext to be set first; Android caches the preferences object per file name, so
     * repeated lookups stay cheap.
     */
    private static SharedPreferences sp() {
        return AppContext.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * Reading a key stored as another type throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void removeData(String key) {
        sp().edit().remove(key).apply();
    }
}

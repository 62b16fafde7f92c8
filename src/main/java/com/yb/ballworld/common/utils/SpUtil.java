/*
 * Static helpers over one private SharedPreferences file, reached through the app context on each
 * call. Writes go through apply(), so they show up at once in memory and reach disk later. Getters
 * without a default return empty text or zero.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.yb.ballworld.common.baseapp.AppContext;

/**
 * The app's key/value settings (one SharedPreferences file). Parcelables are kept as JSON.
 */
public final class SpUtil {
    private static final String FILE = "sp_util";

    private SpUtil() {
    }

    private static SharedPreferences sp() {
        return AppContext.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Stored with Gson rather than as a Parcel, so only the fields Gson can read and write survive
     * the round trip.
     */
    public static void put(String key, Parcelable value) {
        sp().edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static String getString(String key) {
        // A missing key gives empty text, not null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** Null when nothing is stored or the stored text does not parse. */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        // A null default tells a missing key apart from any stored text.
        String json = sp().getString(key, null);
        if (json == null) return null;
        try {
            // Any stored string is tried, so JSON saved through put(String, String) reads back as
            // well.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes the entry whatever its type.
     */
    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}

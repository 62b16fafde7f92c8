/*
 * Parses JSON into the given class with one shared Gson instance, which can be reused across calls
 * and threads. Malformed input throws Gson's JsonSyntaxException.
 */
package com.yb.ballworld.baselib.utils;

import com.google.gson.Gson;

/**
 * JSON to object through Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}

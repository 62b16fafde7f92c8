/*
 * Serialises any object to JSON with one shared Gson instance.
 */
package com.alveren.updata.util;

import com.google.gson.Gson;

public class DataJsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }
}

/*
 * Each method forwards unchanged to the method of the same name in
 * com.yb.ballworld.common.utils.AndroidSpUtils. The fully qualified name is required because this
 * class shares that simple name.
 */
package com.alveren.updata.util;

/**
 * The reporting's saved values (launch flags, OAID, device ids), kept in the app's AndroidSpUtils
 * store.
 */
public class AndroidSpUtils {

    public static void put(String key, String value) {
        com.yb.ballworld.common.utils.AndroidSpUtils.put(key, value);
    }

    public static void put(String key, boolean value) {
        com.yb.ballworld.common.utils.AndroidSpUtils.put(key, value);
    }

    /**
     * defValue is passed straight through, so what an absent key returns depends on the common
     * store.
     */
    public static String getString(String key, String defValue) {
        return com.yb.ballworld.common.utils.AndroidSpUtils.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return com.yb.ballworld.common.utils.AndroidSpUtils.getBoolean(key, defValue);
    }
}

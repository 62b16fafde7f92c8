/*
 * Picks the text for an error shown to the user, with a fixed network-retry message standing in
 * for null.
 */
package com.yb.ballworld.common.utils;

/**
 * Error text shown to the user.
 */
public class ErrorUtil {

    /**
     * The given message, or a general one when it is empty.
     */
    public static String getMsg(String msg) {
        return StringUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg;
    }
}

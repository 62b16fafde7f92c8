/*
 * Holds request paths as relative strings, each starting with a slash; changing one changes every
 * request that uses it.
 */
package com.yb.ballworld.baselib.constant;

/**
 * Paths of the common requests.
 */
public class CommonHttpConstant {
    public static final String COMMON_POST_JPUSH_REGISTRATION_ID = "/qiutx-score/jpush/registration";
    public static final String COMMON_TAB_CONFIG = "/qiutx-support/app/tab/config";
    public static final String COMMON_VERSION_CONFIG = "/qiutx-support/app/version/config";
}

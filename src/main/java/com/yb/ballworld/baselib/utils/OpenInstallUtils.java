/*
 * An eagerly created singleton whose getChannelId always returns an empty string, so callers must
 * treat empty as no channel.
 */
package com.yb.ballworld.baselib.utils;

/**
 * Stand-in for the install-attribution service: no attribution service here, so no channel id comes back.
 */
public final class OpenInstallUtils {
    private static final OpenInstallUtils INSTANCE = new OpenInstallUtils();

    private OpenInstallUtils() {
    }

    public static OpenInstallUtils getI() {
        return INSTANCE;
    }

    public String getChannelId() {
        return "";
    }
}

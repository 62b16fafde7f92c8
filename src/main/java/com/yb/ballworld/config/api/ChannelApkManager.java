/*
 * Eager singleton with no state: isFullApk returns the constant false on every call, so every
 * check of it takes the same branch.
 */
package com.yb.ballworld.config.api;

/**
 * Whether this is the full APK, which shows every menu whatever the switches say; a channel APK
 * (this build) follows them.
 */
public final class ChannelApkManager {
    private static final ChannelApkManager INSTANCE = new ChannelApkManager();

    private ChannelApkManager() {
    }

    public static ChannelApkManager getInstance() {
        return INSTANCE;
    }

    public boolean isFullApk() {
        return false;
    }
}

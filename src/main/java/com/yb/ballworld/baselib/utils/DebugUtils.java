/*
 * Compares the compile-time constant ENV with fixed codes, so every answer is fixed for a given
 * build and exactly one of the four checks returns true.
 */
package com.yb.ballworld.baselib.utils;

import com.yb.ballworld.user.BuildConfig;

/**
 * The server environment the build talks to, from the build's ENV_DEVELOP:
 * 1 dev, 2 test, 3 beta, anything else release.
 */
public final class DebugUtils {
    /** Set for a device that looks like an emulator or a tampered one. */
    public static boolean isSuspectDevice = false;

    private static final int ENV = BuildConfig.ENV_DEVELOP;

    private DebugUtils() {
    }

    public static boolean isDevModel() {
        return ENV == 1;
    }

    public static boolean isTestModel() {
        return ENV == 2;
    }

    public static boolean isBetaModel() {
        return ENV == 3;
    }

    public static boolean isReleaseModel() {
        // Release is defined as none of the other three, so any new environment code without its
        // own check counts as release.
        return !isDevModel() && !isTestModel() && !isBetaModel();
    }
}

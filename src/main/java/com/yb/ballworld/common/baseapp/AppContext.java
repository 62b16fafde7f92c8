/*
 * Holds the application context, set by BaseApplication.onCreate through the package-private init.
 * getAppContext returns null before that.
 */
package com.yb.ballworld.common.baseapp;

import android.content.Context;

/**
 * The application's context, for code that has no other.
 */
public final class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    static void init(Context context) {
        // Taking the application context means a passed-in Activity is never held for the life of
        // the process.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

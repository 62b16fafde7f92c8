// ByteDance AppLog SDK stand-in (ad-conversion analytics, not served): records its set-up in the log.
package com.bytedance.applog;

import android.app.Application;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";
    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "encryptAndCompress=" + enable);
    }

    public static void init(Application application, InitConfig config) {
        Log.i(TAG, "init appId=" + config.getAppId() + " channel=" + config.getChannel());
    }
}

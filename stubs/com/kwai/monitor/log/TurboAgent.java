// Kwai TurboAgent SDK stand-in (ad-conversion reporting, not served): records its calls in the log.
package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";

    public static void init(TurboConfig config) {
        Log.i(TAG, "init appId=" + config.getAppId() + " appName=" + config.getAppName()
                + " channel=" + config.getAppChannel());
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive");
    }

    public static void onNextDayStay() {
        Log.i(TAG, "onNextDayStay");
    }
}

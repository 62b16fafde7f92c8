// UC GISM SDK stand-in (ad-conversion reporting, not served): records its calls in the log; this
// device offers no OAID, so getOaid never answers.
package com.gism.sdk;

import android.util.Log;

public class GismSDK {
    private static final String TAG = "GismSDK";

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public static void debug() {
    }

    public static void init(GismConfig config) {
        Log.i(TAG, "init appId=" + config.getAppId() + " appName=" + config.getAppName()
                + " channel=" + config.getAppChannel());
    }

    public static void getOaid(OaidCallback callback) {
    }

    public static void onLaunchApp() {
        Log.i(TAG, "onLaunchApp");
    }

    public static void onExitApp() {
        Log.i(TAG, "onExitApp");
    }

    public static void onEvent(GismEventBuilder.GismEvent event) {
        Log.i(TAG, "onEvent " + event);
    }
}

// ByteDance ad-conversion SDK stand-in (not served): records its set-up in the log.
package com.bytedance.ads.convert;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;

public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AppLog appLog) {
        Log.i("BDConvert", "init");
    }
}

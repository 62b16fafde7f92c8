package com.yb.ballworld.common.baseapp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The program's start: the Application named in the manifest. It sets up each app-wide part.
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppContext.init(this);
        Log.i(TAG, "started: AppContext");
        ARouter.init(this);
        Log.i(TAG, "started: ARouter");
    }
}

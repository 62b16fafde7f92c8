package com.yb.ballworld.common.baseapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelrorex.douqiu.xmsport.service.PushMessageService;
import com.yb.ballworld.common.im.iminterface.IMUtils;
import com.yb.ballworld.user.BuildConfig;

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
        IMUtils.getInstance().init(BuildConfig.IM_TYPE, this);
        Log.i(TAG, "started: IM client");
        try {
            ContextCompat.startForegroundService(this, new Intent(this, PushMessageService.class));
            Log.i(TAG, "started: PushMessageService");
        } catch (Exception e) {
            Log.w(TAG, "PushMessageService not started", e);
        }
    }
}

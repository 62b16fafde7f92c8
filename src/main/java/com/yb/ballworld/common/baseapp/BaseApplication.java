/*
 * Runs once per process and starts shared services in a fixed order: the static application and
 * AppContext, ARouter and its routes, AppUtils, RxHttp's default domain, server config requests,
 * menu switches, a polling ticker, channel info, the IM client, the push service and a launch
 * report. Later steps may rely on earlier ones, so any new setup belongs after everything it uses.
 * Each step writes an info log line, so logcat shows how far startup got.
 */
package com.yb.ballworld.common.baseapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alveren.updata.ThirdDataReturnManager;
import com.dq17.ballworld.micro_video.api.MicroVideoApi;
import com.pelrorex.douqiu.xmsport.service.PushMessageService;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.api.ResourceConfigApi;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.im.iminterface.IMUtils;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.manager.ChannelInfoManager;
import com.yb.ballworld.user.BuildConfig;
import com.yb.ballworld.user.ui.account.activity.LoginRegisterActivity;
import com.yb.ballworld.utils.PollingTimeHelper;

import rxhttp.RxHttp;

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
        // Set first, so getApplication is non-null for everything started below.
        application = this;
        AppContext.init(this);
        Log.i(TAG, "started: AppContext");
        // ARouter finds no generated route tables without a dex, so its own interceptor service is
        // loaded before init (which looks it up) and the app's routes are added after it.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            // Only logged; startup continues, and ARouter's own services may then be missing.
            Log.w(TAG, "ARouter's own routes not loaded", e);
        }
        ARouter.init(this);
        // Three routes are mapped by hand, one each in the LIVE, INFORMATION and USER groups.
        // LiveHttpApi and MicroVideoApi are registered as providers, and LoginRegisterActivity as
        // an activity target.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/LIVE/anchor_detail", RouteMeta.build(
                RouteType.PROVIDER, LiveHttpApi.class, "/LIVE/anchor_detail", "LIVE", -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/INFORMATION/info_http_api_provider", RouteMeta.build(
                RouteType.PROVIDER, MicroVideoApi.class, "/INFORMATION/info_http_api_provider", "INFORMATION", -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/USER/LoginRegisterActivity", RouteMeta.build(
                RouteType.ACTIVITY, LoginRegisterActivity.class, "/USER/LoginRegisterActivity", "USER", -1, Integer.MIN_VALUE)));
        Log.i(TAG, "started: ARouter");
        AppUtils.init(this);
        Log.i(TAG, "started: AppUtils");
        // Given as a lambda, so the URL is read from DomainCacheManager whenever RxHttp asks for
        // it rather than fixed here.
        RxHttp.setDefaultDomain(() -> DomainCacheManager.getInstance().getBaseUrl());
        Log.i(TAG, "started: RxHttp default domain");
        ResourceConfigApi resourceConfigApi = new ResourceConfigApi();
        // These requests start after the default domain is set, so any RxHttp request they make
        // without its own domain uses DomainCacheManager's base URL.
        resourceConfigApi.getServerTime();
        resourceConfigApi.getResourceConfig();
        resourceConfigApi.getSignKey();
        Log.i(TAG, "started: server config");
        MenuConfigHelper.getInstance().init();
        Log.i(TAG, "started: menu switches");
        PollingTimeHelper.INSTANCE.startTime(1);
        Log.i(TAG, "started: polling ticker (1 s)");
        ChannelInfoManager.INSTANCE.init();
        Log.i(TAG, "started: channel info");
        // The IM type comes from BuildConfig, so it is fixed for each build.
        IMUtils.getInstance().init(BuildConfig.IM_TYPE, this);
        Log.i(TAG, "started: IM client");
        try {
            // The catch covers a start the system refuses, and startup then continues without the
            // push service.
            ContextCompat.startForegroundService(this, new Intent(this, PushMessageService.class));
            Log.i(TAG, "started: PushMessageService");
        } catch (Exception e) {
            Log.w(TAG, "PushMessageService not started", e);
        }
        // Runs last, after the other services are set up. BaseHttpApi.getAppChannelValue supplies
        // the channel sent with the report.
        new ThirdDataReturnManager(this, BaseHttpApi.getAppChannelValue()).onLaunchApp();
        Log.i(TAG, "started: ad-channel launch report");
    }
}

/*
 * Starts the AppLog analytics SDK and the BDConvert helper from the config map and otherwise
 * reports nothing, because onLaunchApp, onRegisterEvent and onExitApp are empty. init needs both
 * channel and data_toutiao_appId, and if either is empty it logs and returns before any SDK call.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

public class ToutiaoDomains implements ReportDomains {
    private static final String TAG = "上传数据 数据回传  toutiao 头条 ";

    @Override
    public void init(Application application, Map<String, String> data) {
        String channel = data.get("channel");
        String appId = data.get("data_toutiao_appId");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(channel)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + channel + "  appId: " + appId);
            return;
        }
        Logan.d(TAG, " 初始化 " + appId);
        // The config is built from the app id and channel, and the setters below only adjust it
        // until AppLog.init applies it.
        InitConfig config = new InitConfig(appId, channel);
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setImeiEnable(false);//关闭imei的获取
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
        // BDConvert is handed the AppLog instance, and encrypted transfer is switched on, before
        // AppLog.init runs with the built config.
        BDConvert.getInstance().init(application, AppLog.getInstance());
        AppLog.setEncryptAndCompress(true); //开启encrypt加密传输
        AppLog.init(application, config);
    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }


}

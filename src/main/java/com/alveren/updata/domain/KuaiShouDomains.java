/*
 * Reports app activation and a one-time retention event through the TurboAgent SDK. init reads the
 * channel, app name and app id from the config map and starts the SDK, and onLaunchApp runs only
 * while appName and appId are non-empty. Launch state lives in stored preference flags:
 * SP_IS_LAUNCHED_FIRST marks whether activation was sent, SP_IS_OPEN_TODAY holds the activation
 * date string, and SP_IS_LAUNCHED_FIRST2 marks whether retention was sent.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class KuaiShouDomains implements ReportDomains {
    /**
     * These key strings are the same as those declared in the other ReportDomains classes here.
     */
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    private static String TAG = "上传数据 数据回传  快手sdk TurboAgent ";
    /**
     * Null after init whenever a required config value is missing, and onLaunchApp uses both
     * fields as its readiness check.
     */
    private String appName;
    private String appId;

    @Override
    public void init(Application application, Map<String, String> data) {
        String channel = data.get("channel");
        appName = data.get("data_kuaishou_appname");
        appId = data.get("data_kuaishou_appId_pls");
        // If any of the three values is empty, TurboAgent.init is skipped and appName and appId
        // are cleared, so onLaunchApp reports nothing to the uninitialised SDK.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(channel)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + ":channel=" + (channel) + ",appName=" + appName + ",appId=" + appId);
            appName = appId = null;
            return;
        }
        Logan.e(TAG, " 初始化" + ":channel=" + (channel) + ",appName=" + appName + ",appId=" + appId);
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(application)
                .setAppId(appId)
                .setAppName(appName)
                .setAppChannel(channel)
                .setEnableDebug(true)
                .build());
    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + ": " + ", appId_pls='" + appId + '\'' + ", appName='" + appName + "'");
            return;
        }

        // On the first launch both flags are written before TurboAgent.onAppActive is called, so
        // activation is attempted only once.
        if (isFirstEntry()) {
            Logan.d(TAG, " 第一次激活 ");
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            // The stored date is later compared by string equality, so retention fires on any
            // launch whose date string differs from this one, not only on the following calendar
            // day.
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, DataUtils.dateToString1(new Date()));
            TurboAgent.onAppActive();
        } else {
            String today = DataUtils.dateToString1(new Date());
            String recodeData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // 不是今天的话  判断是否已经留存过
            if (!recodeData.equals(today)) {
                // 需要判断是否已经上报过 留存
                boolean isRecode = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isRecode);
                // Example: activated on date A, a launch on date B calls onNextDayStay and sets
                // the flag, and every launch after that skips it.
                if (!isRecode) {
                    Logan.d(TAG, " 次留上报  ");
                    TurboAgent.onNextDayStay();
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }

    }

    /**
     * 是否第一次启动
     */
    protected boolean isFirstEntry() {
        // Defaults to true when the key has never been stored, so an empty store counts as a first
        // launch.
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

}

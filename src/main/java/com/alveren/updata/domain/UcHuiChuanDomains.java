/*
 * Reports launch, exit and registration through GismSDK, gating launch reports on stored flags and
 * a random sample. init reads the app name, app id and channel, starts the SDK only when name and
 * id are present, and stores the OAID the SDK hands back. onLaunchApp asks isNeedUpdata whether
 * this launch qualifies, calls GismSDK.onLaunchApp, and then optNeedUpdata records the flags.
 * onExitApp reports only after a launch was reported in this process, which the static hadLaunch
 * tracks.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.alveren.updata.util.MathUtil;
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class UcHuiChuanDomains implements ReportDomains {
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    /**
     * Preference key under which init stores the OAID passed to its callback.
     */
    protected static String TAG_OAID = "UPDATA_TAG_OAID";
    private static String TAG = "上传数据 数据回传  uc 汇川 神马 GISM-LOGGER  ";
    /**
     * Static, so all instances share it; set only in onLaunchApp and never cleared in this class.
     */
    private static boolean hadLaunch;
    private String appName;
    private String appId;

    @Override
    public void init(Application application, Map<String, String> data) {
        String channel = data.get("channel");
        appName = data.get("data_uc_huichuan_appname");
        appId = data.get("data_uc_huichuan_appId");
        // An empty channel does not stop initialisation, and on an early return the fields keep
        // whatever was read, so each event method checks them again.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + " appName=" + appName + ", appId=" + appId);
            return;
        }
        Logan.d(TAG, " 初始化 " + appId);
        GismSDK.debug();
        GismSDK.init(GismConfig.newBuilder(application)
                .appID(appId)
                .appName(appName)
                .appChannel(channel)
                .build());
        GismSDK.getOaid(oaid -> {
            AndroidSpUtils.put(TAG_OAID, oaid);
        });
    }

    // 仅在首次启动或新的一天尚未上报次留时 并且抽样命中才上报
    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        // The sampling check runs before the config check, so a launch that loses the draw reports
        // nothing and leaves every flag unchanged.
        if (!isNeedUpdata()) {
            Logan.e(TAG, " onLaunchApp 本地控制不上传");
            return;
        }

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(TAG, " onLaunchApp 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + "'");
            return;
        }
        hadLaunch = true;
        Logan.d(TAG, " onLaunchApp ");
        GismSDK.onLaunchApp();
        // Flags are recorded only here, after a reported launch; a first launch that missed the
        // sample stays a first launch and is tried again next time.
        optNeedUpdata();
    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        // Skips the exit report unless a launch was reported earlier in this process.
        if (!hadLaunch) {
            Logan.e(TAG, " onExitApp 本地控制不上传");
            return;
        }

        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(TAG, " onExitApp 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + "'");
            return;
        }
        Logan.d(TAG, " onExitApp ");
        GismSDK.onExitApp();
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.e(TAG, " onRegisterEvent 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + "'");
            return;
        }
        Logan.d(TAG, " onRegisterEvent ");
        GismSDK.onEvent(GismEventBuilder
                .onRegisterEvent()
                .isRegisterSuccess(true)
                .registerType("短信")
                .build());
    }

    private static boolean isNeedUpdata() {
        // Drawn on every check, even when the flag test below already rules the launch out.
        boolean doRandom = MathUtil.randomsSix();
        String today = DataUtils.dateToString1(new Date());
        String recodeData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
        boolean ofNextDay = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
        // 第一次打开
        // 或者 不是今天  且没有上报过次日
        boolean showState = isFirstEntry();
        if (!isFirstEntry()) {
            if (!recodeData.equals(today) && !ofNextDay) {
                showState = true;
            }
        }
        // The sample can only veto: a first launch with doRandom false returns false, and a later
        // launch on the stored date returns false whatever the draw.
        showState &= doRandom;
        return showState;
    }

    /**
     * 记录激活与次留的上报状态
     */
    private static boolean optNeedUpdata() {
        // Mirrors the conditions in isNeedUpdata, so the retention flag is set on the same launch
        // that qualified through the date check.
        if (isFirstEntry()) {
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, DataUtils.dateToString1(new Date()));
        } else {
            String today = DataUtils.dateToString1(new Date());
            String recodeData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // 不是今天的话  判断是否已经留存过
            if (!recodeData.equals(today)) {
                // 需要判断是否已经上报过 留存
                boolean isRecode = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isRecode);
                if (!isRecode) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
        return true;
    }

    protected static boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

}

/*
 * Robolectric tests of ThirdDataReturnManager and related classes, which report app launch,
 * next-day retention, register and exit events to outside platforms. HTTP platforms are checked
 * through a MockWebServer whose requests the tests read back. SDK platforms are checked through
 * the messages they log under their own tags, read with ShadowLog. State sits in the "android_sp"
 * preferences (OAID, first-launch and open-today marks) and in the shared DataReturnConfig map, so
 * each test seeds what it needs and resets config keys in finally blocks.
 */
package com.alveren.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alveren.updata.bean.WeiboUpBean;
import com.alveren.updata.domain.KuaiShouDomains;
import com.alveren.updata.http.WeiboUpHttpApi;
import com.alveren.updata.util.MD5Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrorex.douqiu.xmsport.constant.DataReturnConfig;
import com.yb.ballworld.common.api.BaseHttpApi;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThirdDataReturnManagerTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh mock server for each test; tearDown stops it, so requests never carry over
        // between tests.
        server = UpDataTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        UpDataTestSupport.stop(server);
    }

    /** channel, report path, event field, activation, retention and register codes (null: none). */
    private static final String[][] PLATFORMS = {
            {"J35", "emiSystem", "convType", "APP_ACTIVE_NEW", "APP_RETENTION", null},
            {"F44", "VivoSystem", "cvType", "ACTIVATION", "RETENTION_1", "REGISTER"},
            {"YOUR_OPPO_CHANNELS", "oppoSystem", "dataType", "1", "4", null},
            {"YOUR_WEIBO_CHANNELS", "weiboSystem", "actType", "1", "7", null},
            {"YOUR_KUAISHOU_API_CHANNELS", "kuaishouSystem", "actType", "1", "7", "2"},
            {"F71", "huichuan", "actType", "1", "1001", "27"},
            {"YOUR_YIXIAO_CHANNELS", "yixiaoSystem", "actType", "actived", "retained", "register"},
            {"F47", "rongyao", "actType", "10001", "10003", "10002"},
            {"YOUR_YOUDAO_CHANNELS", "youdaoSystem", "convAction", "android_activate", "android_day1retention", "android_register"},
            {"YOUR_YOUKU_CHANNELS", "youku", "event_type", "active", "retention", "register"},
            {"YOUR_XIMALAYA_CHANNELS", "himalayaSystem", "actType", "act", "leave", null},
            {"YOUR_AIQIYI_CHANNELS", "aiyiqiSystem", "eventType", "0", "3", null},
            {"YOUR_360_CHANNELS", "cn360", "eventType", "9", "15", "1"},
            {"YOUR_BAIDU_CHANNELS", "baiduADSystem", "a_type", "activate", "retain_1day", "register"},
    };

    @Test
    public void eachHttpPlatformReportsActivationOnceRetentionOnceAndEveryRegister() throws Exception {
        // The WeiboUpHttpApi report carries this company. It is set for the loop and emptied again
        // in finally, so later tests see no company.
        DataReturnConfig.getConfig().put("data_weibo_company", "company-1");
        try {
            for (String[] p : PLATFORMS) {
                // Clearing for each platform makes each one start as a fresh install with only the
                // OAID seeded.
                SharedPreferences sp = app.getSharedPreferences("android_sp", Context.MODE_PRIVATE);
                sp.edit().clear().putString("UPDATA_TAG_OAID", "oaid-1").commit();
                ThirdDataReturnManager manager = new ThirdDataReturnManager(app, p[0]);
                // sChannel is static, so it holds the channel of the most recently built manager.
                assertEquals(p[0], ThirdDataReturnManager.sChannel);

                manager.onLaunchApp();
                RecordedRequest active = next(p);
                // The platform path is the failure message, so a failed row names its platform.
                assertEquals(p[1], p[3], event(active, p[2]));
                assertEquals("android", active.getHeader("client-type"));
                // A second launch on the same day must send nothing: another activation would be
                // the next request and would fail the retention check below.
                manager.onLaunchApp();

                // A past open-today date makes the next launch a new day, which sends the
                // retention event once.
                sp.edit().putString("SP_IS_OPEN_TODAY", "2000-01-01").commit();
                manager.onLaunchApp();
                assertEquals(p[1], p[4], event(next(p), p[2]));
                manager.onLaunchApp();

                // Each register event is reported separately, so two in a row give two requests,
                // but only for rows with a register code; onExitApp sends nothing.
                manager.onRegisterEvent();
                manager.onRegisterEvent();
                manager.onExitApp();
                if (p[5] != null) {
                    assertEquals(p[1], p[5], event(next(p), p[2]));
                    assertEquals(p[1], p[5], event(next(p), p[2]));
                }
                // A zero-wait poll sees only requests already received, so every report must reach
                // the server before its call returns; null here means there was no extra request.
                assertNull(p[1], server.takeRequest(0, TimeUnit.MILLISECONDS));
            }
        } finally {
            DataReturnConfig.getConfig().put("data_weibo_company", "");
        }
    }

    @Test
    public void reportCarriesTheHashedDeviceIdsAndTheChannel() throws Exception {
        app.getSharedPreferences("android_sp", Context.MODE_PRIVATE).edit().putString("UPDATA_TAG_OAID", "oaid-1").commit();
        new ThirdDataReturnManager(app, "YOUR_BAIDU_CHANNELS").onLaunchApp();
        RecordedRequest baidu = server.takeRequest();
        // The baiduADSystem report is a GET carrying MD5 hashes of the device ids, plus the OAID
        // both raw and hashed.
        assertEquals(MD5Utils.encode(UpDataTestSupport.IMEI), baidu.getRequestUrl().queryParameter("imei_md5"));
        assertEquals(MD5Utils.encode(UpDataTestSupport.ANDROID_ID), baidu.getRequestUrl().queryParameter("android_id_md5"));
        assertEquals("oaid-1", baidu.getRequestUrl().queryParameter("oaid"));
        assertEquals(MD5Utils.encode("oaid-1"), baidu.getRequestUrl().queryParameter("oaid_md5"));

        // Cleared again so that the YOUR_AIQIYI_CHANNELS manager also sees a first launch.
        app.getSharedPreferences("android_sp", Context.MODE_PRIVATE).edit().clear().putString("UPDATA_TAG_OAID", "oaid-1").commit();
        new ThirdDataReturnManager(app, "YOUR_AIQIYI_CHANNELS").onLaunchApp();
        JsonObject aiqiyi = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("YOUR_AIQIYI_CHANNELS", aiqiyi.get("channel").getAsString());
        assertEquals(MD5Utils.encode(UpDataTestSupport.IMEI), aiqiyi.get("imei").getAsString());
        // Here the body is JSON, and the Android id hash is sent in upper case while the IMEI hash
        // is not.
        assertEquals(MD5Utils.encode(UpDataTestSupport.ANDROID_ID).toUpperCase(), aiqiyi.get("androidId").getAsString());
    }

    @Test
    public void weiboReportCarriesTheConfiguredCompany() throws Exception {
        WeiboUpBean bean = new WeiboUpBean();
        bean.convType = "1";
        bean.company = "company-1";
        // Calls the HTTP API directly with a bean rather than through the manager, so only the
        // company query parameter is checked.
        new WeiboUpHttpApi().upWeiboStart(app, BaseHttpApi.getBaseUrl(), bean);
        assertEquals("company-1", server.takeRequest().getRequestUrl().queryParameter("company"));
    }

    @Test
    public void sdkPlatformsInitialiseAndReportThroughTheirSdks() {
        java.util.Map<String, String> config = DataReturnConfig.getConfig();
        String[] keys = {"data_toutiao_appId", "data_kuaishou_appId_pls", "data_kuaishou_appname",
                "data_uc_huichuan_appId", "data_uc_huichuan_appname"};
        // Each key gets its own name plus "-1" as its value, so a logged init line shows which key
        // fed which argument.
        for (String key : keys) config.put(key, key + "-1");
        try {
            new ThirdDataReturnManager(app, "YOUR_TOUTIAO_CHANNELS");
            // The init line is the second AppLog message.
            assertEquals("init appId=data_toutiao_appId-1 channel=YOUR_TOUTIAO_CHANNELS", logs("AppLog").get(1));

            ThirdDataReturnManager kuaishou = new ThirdDataReturnManager(app, "YOUR_KUAISHOU_CHANNELS");
            kuaishou.onLaunchApp();
            // Two launches, a day rollback and two more launches must log exactly one onAppActive
            // and one onNextDayStay.
            kuaishou.onLaunchApp();
            app.getSharedPreferences("android_sp", Context.MODE_PRIVATE).edit().putString("SP_IS_OPEN_TODAY", "2000-01-01").commit();
            kuaishou.onLaunchApp();
            kuaishou.onLaunchApp();
            assertEquals(List.of("init appId=data_kuaishou_appId_pls-1 appName=data_kuaishou_appname-1 channel=YOUR_KUAISHOU_CHANNELS",
                    "onAppActive", "onNextDayStay"), logs("TurboAgent"));

            app.getSharedPreferences("android_sp", Context.MODE_PRIVATE).edit().clear().commit();
            ThirdDataReturnManager uc = new ThirdDataReturnManager(app, "YOUR_UC_HUICHUAN_SDK_CHANNELS");
            // Registration is reported at once, before any launch.
            uc.onRegisterEvent();
            // The launch is reported on a sampled draw (six in ten), then not again that day.
            for (int i = 0; i < 100 && !logs("GismSDK").contains("onLaunchApp"); i++) {
                uc.onLaunchApp();
            }
            // One more launch on the same day, after the sampled one, must log nothing further.
            uc.onLaunchApp();
            uc.onExitApp();
            assertEquals(List.of("init appId=data_uc_huichuan_appId-1 appName=data_uc_huichuan_appname-1 channel=YOUR_UC_HUICHUAN_SDK_CHANNELS",
                    "onEvent register success=true type=短信", "onLaunchApp", "onExitApp"), logs("GismSDK"));
        } finally {
            // Emptied in finally so the SDK ids never leak into other tests.
            for (String key : keys) config.put(key, "");
        }
    }

    @Test
    public void kuaishouWithoutAChannelLeavesActivationDue() {
        KuaiShouDomains kuaishou = new KuaiShouDomains();
        kuaishou.init(app, Map.of("channel", "", "data_kuaishou_appname", "name-1", "data_kuaishou_appId_pls", "id-1"));
        // With an empty channel, a launch must log nothing to TurboAgent and must not mark the
        // first launch as done.
        kuaishou.onLaunchApp(app, BaseHttpApi.getBaseUrl(), BaseHttpApi.getHeadMap(), null);
        assertEquals(List.of(), logs("TurboAgent"));
        // getBoolean defaults to true here, so this passes whether the flag is absent or still
        // true.
        assertTrue(app.getSharedPreferences("android_sp", Context.MODE_PRIVATE).getBoolean("SP_IS_LAUNCHED_FIRST", true));
    }

    /**
     * Returns the message texts logged under one tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * Polls without waiting and checks that the request went to the platform's report path, e.g.
     * "/qiutx-support/anonymous/baiduADSystem/report".
     */
    private RecordedRequest next(String[] p) throws InterruptedException {
        RecordedRequest request = server.takeRequest(0, TimeUnit.MILLISECONDS);
        assertTrue(p[1] + ": no request", request != null);
        assertEquals("/qiutx-support/anonymous/" + p[1] + "/report", request.getRequestUrl().encodedPath());
        return request;
    }

    /**
     * Reads the event code wherever a platform puts it: a query parameter for GET, otherwise a
     * JSON body field. When the body wraps events in a dataList, the field is taken from its first
     * entry.
     */
    private static String event(RecordedRequest request, String field) {
        if ("GET".equals(request.getMethod())) {
            return request.getRequestUrl().queryParameter(field);
        }
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        if (body.has("dataList")) {
            body = body.getAsJsonArray("dataList").get(0).getAsJsonObject();
        }
        return body.get(field).getAsString();
    }
}

/*
 * Fetches three support values over HTTP: the server clock, the domain and resource configuration,
 * and the public signing key. The server clock is kept as a sample pair: a server timestamp and
 * the boot clock read at the same moment. Later reads add the elapsed boot time to that pair, and
 * the pair is persisted with the wall time so a later boot can rebuild it. The configuration is
 * cached in a static field and also stored as JSON. Failed configuration and key requests
 * reschedule themselves on the main thread until one succeeds.
 */
package com.yb.ballworld.common.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

/**
 * 资源配置接口
 */
public class ResourceConfigApi extends BaseHttpApi {

    private static final String DOMAIN_CONFIG_URL = "/qiutx-support/domain/config"; //域名配置
    private static final String GET_CURRENT_TIME = "/qiutx-support/current/time"; //获取服务器时间戳
    private static final String GET_SIGN_KEY = "/qiutx-support/get/sign/public/key"; //获取签名的公钥
    /**
     * Together with localCurrentTime, this is the server time sample; zero means no sample has
     * been taken in this process.
     */
    private static long serverTime; //服务器时间戳
    private static long localCurrentTime; //本机系统启动时长时间戳
    private static ResourceConfig RESOURCE_CONFIG; //配置域名信息
    /**
     * Bound to the main looper, so every delayed retry runs on the main thread.
     */
    private Handler handler;

    public ResourceConfigApi() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Pairs each endpoint path with a constant from BaseCommonConstant.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(DOMAIN_CONFIG_URL, BaseCommonConstant.Get_Switch_Config);
        map.put(GET_CURRENT_TIME, BaseCommonConstant.Get_TimeStamp);
        map.put(GET_SIGN_KEY, BaseCommonConstant.Get_Sing_Public_Key);
        return map;
    }

    /**
     * Failures are ignored and there is no retry, so the clock stays on its persisted or local
     * fallback.
     */
    public Disposable getServerTime() {
        return getApi(RxHttp.get(getBaseUrl() + GET_CURRENT_TIME))
                .asResponse(String.class)
                .subscribe(s -> saveServerTime(s), info -> {
                });
    }

    /**
     * A non-numeric body throws inside the try, so nothing is stored and the existing sample is
     * kept.
     */
    private static void saveServerTime(String timeStr) {
        try {
            serverTime = Long.parseLong(timeStr);
            // A server time behind the device clock is raised to it; for example, a server 1000
            // against a local 1500 stores 1500.
            if (serverTime < System.currentTimeMillis()) {
                serverTime = System.currentTimeMillis();
            }
            // Read straight after serverTime so both values describe the same instant.
            localCurrentTime = SystemClock.elapsedRealtime();
            SpUtil.put("SERVER_TIME", serverTime);
            SpUtil.put("LOCAL_CURRENT_TIME", localCurrentTime);
            // The wall time lets a later boot rebuild the sample, because the boot clock restarts
            // at zero.
            SpUtil.put("LOCAL_WALL_TIME", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getCurrentServerTime() {
        long systemServerTime = 0;
        // For example, serverTime 5000, localCurrentTime 200 and elapsedRealtime 700 return 5500.
        if (serverTime > 0) {
            systemServerTime = serverTime + SystemClock.elapsedRealtime() - localCurrentTime;
        } else {
            // With nothing persisted, both defaults are "now", so the result falls back to the
            // local wall clock. The boot clock starts again at each boot, so a persisted sample is
            // placed on this boot's clock by the wall-clock time since it was taken.
            serverTime = SpUtil.getLong("SERVER_TIME", System.currentTimeMillis());
            // For example, if 300 ms of wall time have passed since the save and elapsedRealtime
            // is 1000, localCurrentTime becomes 700, so the result is the saved server time plus
            // 300. The fields are now set, so later calls take the first branch.
            localCurrentTime = SystemClock.elapsedRealtime()
                    - (System.currentTimeMillis() - SpUtil.getLong("LOCAL_WALL_TIME", System.currentTimeMillis()));
            systemServerTime = serverTime + SystemClock.elapsedRealtime() - localCurrentTime;
        }
        return systemServerTime;
    }

    /**
     * On success the config is cached and persisted. On any error, the same request is sent again
     * 600 × 1000 ms (10 minutes) later, and this repeats until a request succeeds.
     */
    public Disposable getResourceConfig() {
        return getApi(RxHttp.get(getBaseUrl() + DOMAIN_CONFIG_URL))
                .asResponse(ResourceConfig.class)
                .subscribe(resourceConfig -> {
                    Logan.d("ResourceConfigApi", "resourceConfig:" + resourceConfig);
                    saveResourceConfig(resourceConfig);
                }, (OnError) info -> {
                    Logan.d("ResourceConfigApi", "ErrorCode:" + info.getErrorCode() + ", ErrorMsg:" + info.getErrorMsg());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getResourceConfig();
                        }
                    }, 600 * 1000);
                });
    }

    /**
     * Synchronized on the class together with getNewResourceConfig, so a reader never sees the
     * cache while it is being replaced. A null response changes nothing.
     */
    private static synchronized void saveResourceConfig(ResourceConfig resourceConfig) {
        try {
            if (resourceConfig != null) {
                SpUtil.put("KEY_VIDEO_LIVE_REFERER_", resourceConfig.getVideoDomain());
                SpUtil.put("DOMAIN_CONFIG", new Gson().toJson(resourceConfig));
                RESOURCE_CONFIG = resourceConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks three sources in order: the in-memory config, then the persisted JSON, then built-in
     * defaults. Whatever it finds is cached, so later calls return the same object until
     * saveResourceConfig replaces it.
     */
    public static synchronized ResourceConfig getNewResourceConfig() {
        if (RESOURCE_CONFIG != null) {
            return RESOURCE_CONFIG;
        }
        ResourceConfig domainConfig = null;
        String sp_config = SpUtil.getString("DOMAIN_CONFIG", "");
        if (!TextUtils.isEmpty(sp_config)) {
            try {
                // Malformed JSON is caught and leaves domainConfig null, which falls through to
                // the defaults.
                domainConfig = new Gson().fromJson(sp_config, ResourceConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (domainConfig == null) {
            domainConfig = new ResourceConfig();
            domainConfig.setNo2VideoAppkey("");
            domainConfig.setNo2VideoRequestAddress("");
            domainConfig.setNewsShareDomain(getShareAnchorRoomUrl());
            domainConfig.setLiveContractQq(AppContext.getAppContext().getString(R.string.user_anchor_QQ));
            domainConfig.setOnlineCustomerServiceQq(AppContext.getAppContext().getString(R.string.user_service_QQ_40680615));
        }
        RESOURCE_CONFIG = domainConfig;
        return domainConfig;
    }

    /**
     * On success with non-null data, the key and its app id are handed to SignKeyHelper. On
     * failure, the request is retried every 2 × 60 × 1000 ms (two minutes) until one succeeds.
     */
    public Disposable getSignKey() {
        return getApi(RxHttp.get(getBaseUrl() + GET_SIGN_KEY))
                .asResponse(SignKeyData.class)
                .subscribe(signKeyData -> {
                    Logan.d("getSignKey", "getSignKey:" + signKeyData);
                    if (signKeyData != null) {
                        SignKeyHelper.getInstance().saveSignKey(signKeyData);
                        SignKeyHelper.getInstance().saveSignKeyAppId(signKeyData.getAppId());
                    }
                }, (OnError) info -> {
                    Logan.d("getSignKey", "ErrorCode:" + info.getErrorCode() + ", ErrorMsg:" + info.getErrorMsg());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSignKey();
                        }
                    }, 2 * 60 * 1000);
                });
    }
}

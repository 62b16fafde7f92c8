/*
 * Builds authenticated HTTP calls for the app's backend on top of RxHttp and RxJava. Static
 * getters return base URLs from DomainCacheManager and CDN or OSS domains from SpUtil. getApi adds
 * authorization, channel, version, client, device and user-id headers to an RxHttp request, and
 * getHeadMap builds the same headers as a plain map. The request helpers pass each RxHttp builder
 * through getApi, parse the response into a typed result, and hand it to a callback bound to a
 * lifecycle owner or observed on the main thread. The only state kept in the class is the static
 * deviceId cache.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.common.api.bean.NewLableBean;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.mission.LineServiceData;
import com.yb.ballworld.mission.LineServiceData2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class BaseHttpApi {
    public static final String APP_GET_PAY_SWITH_INFO = "/qiutx-usercenter/get/user/recharge/open";
    public static final String USER_E_CHAT_URL = "/qiutx-support/get/echat/url";
    public static final String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";
    /**
     * Cached device id read by getDeviceId; while it is empty, every call asks AppUtils again.
     */
    private static String deviceId = "";

    public static String getBaseUrl() {
        return DomainCacheManager.getInstance().getBaseUrl();
    }
    public static String getUpdateUrl() {
        return DomainCacheManager.getInstance().getUpdateUrl();
    }
    public static String getLiveBaseUrl() {
        return DomainCacheManager.getInstance().getLiveBaseUrl();
    }
    public static String getUploadBaseUrl() {
        return DomainCacheManager.getInstance().getUploadBaseUrl();
    }
    public static String getShareAnchorRoomUrl() {
        return DomainCacheManager.getInstance().getShareAnchorRoomUrl();
    }
    public static String getLogUploadUrl() {
        return DomainCacheManager.getInstance().getLogUploadUrl();
    }

    public static String getH5url() {
        return DomainCacheManager.getInstance().getH5Url();
    }
    /**
     * Returns an empty string when no CDN domain has been stored; getOSSDomain below works the
     * same way with its own key.
     */
    public static String getCDNDomain(){
        return SpUtil.getString("cdnDomain","");
    }
    public static String getOSSDomain(){
        return SpUtil.getString("ossDomain","");
    }

    /**
     * Mutates and returns the same request so calls can be chained. Every helper in this class
     * that builds a request sends it through here before adding parameters.
     */
    public RxHttp getApi(RxHttp request) {
        // A token from LoginManager wins; if it is empty, the token stored on the cached UserInfo
        // is tried. With neither, the request falls back to the Basic credential instead of a
        // Bearer token.
        String authorizationValue = LoginManager.getToken();
        if (TextUtils.isEmpty(authorizationValue)){
            UserInfo userInfo = LoginManager.getUserInfo();
            authorizationValue = userInfo != null ? userInfo.getToken() : "";
        }

        if (authorizationValue == null || authorizationValue.isEmpty()) {
            authorizationValue = "Basic <CLIENT_CREDENTIALS>";
            request.addHeader("Authorization", authorizationValue);
        } else {
            request.addHeader("Authorization", "Bearer " + authorizationValue);
        }
        request.addHeader("channel", getAppChannelValue());
        request.addHeader("version", AppUtils.getVersionName());
        request.addHeader("client-type", "android");
        request.addHeader("client-tag", getClientTag());
        if(TextUtils.isEmpty(OpenInstallUtils.getI().getChannelId())){
            request.addHeader("channelApp",getAppChannelValue());
        }else {
            request.addHeader("channelApp",getAppChannelValue());
        }

        // The uid is wrapped as JSON, so a logged-out user with uid 0 sends {"uid":0} rather than
        // omitting the header. If JSON building fails, the header is sent as an empty string.
        long uid = LoginManager.getUid();
        JSONObject jsonObject = new JSONObject();
        String x_user_header = "";
        try {
            jsonObject.put("uid", uid);
            x_user_header = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getAndroidId();
        String deviceId = getDeviceId();

        // Guards against a null id so the header value is never null.
        request.addHeader("deviceId", TextUtils.isEmpty(deviceId)? "" : deviceId);
        request.addHeader("x-user-header", x_user_header);
        return request;
    }

    /**
     * Builds the same header set as getApi as a map for code that does not use an RxHttp builder.
     * Unlike getApi, it always sets channelApp directly and also adds androidId.
     */
    public static Map<String, String> getHeadMap() {
        Map<String, String> map = new HashMap<>();
        String authorizationValue = LoginManager.getToken();
        if (TextUtils.isEmpty(authorizationValue)){
            UserInfo userInfo = LoginManager.getUserInfo();
            authorizationValue = userInfo != null ? userInfo.getToken() : "";
        }

        if (authorizationValue == null || authorizationValue.isEmpty()) {
            authorizationValue = "Basic <CLIENT_CREDENTIALS>";
            map.put("Authorization", authorizationValue);
        } else {
            map.put("Authorization", "Bearer " + authorizationValue);
        }
        map.put("channel", getAppChannelValue());//渠道
        map.put("channelApp", getAppChannelValue());//渠道
        map.put("version", AppUtils.getVersionName());//版本号
        map.put("client-type", "android");//客户端类型
        map.put("client-tag", getClientTag());

        long uid = LoginManager.getUid();
        JSONObject jsonObject = new JSONObject();
        String x_user_header = "";
        try {
            jsonObject.put("uid", uid);
            x_user_header = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String androidId = getAndroidId();
        String deviceId = getDeviceId();

        map.put("androidId", TextUtils.isEmpty(androidId)? "" : androidId);
        map.put("deviceId", TextUtils.isEmpty(deviceId)? "" : deviceId);
        map.put("x-user-header", x_user_header);
        return map;
    }

    /**
     * Maps the package name to a client tag by substring checks in a fixed order, so the first
     * match wins. A package matching none of them gets a tag derived from its CRC32 checksum.
     */
    private static String getClientTag() {
        // 获取当前应用的包名
        String packageName = AppUtils.getApplication().getPackageName();
        if(packageName.contains("dqvestone")){
            return "jsty";
        }else if(packageName.contains("com.zysyjs.qpty")){
            return "qpty";
        }else if(packageName.contains("gsty")){
            return "gsty";
        }else if(packageName.contains("com.fungo.xmsport")){
            return "qhty";
        }else if(packageName.contains("com.dq11.app")){
            return "dq11";
        }else if(packageName.contains("com.dq12.app")){
            return "dq12";
        }else if(packageName.contains("com.dq13.app")){
            return "dq13";
        }else if(packageName.contains("com.dq14.app")){
            return "dq14";
        }else if(packageName.contains("com.dq15.app")){
            return "dq15";
        }else if(packageName.contains("com.dq16.app")){
            return "dq16";
        }else if(packageName.contains("com.dq17")){
            return "dq17";
        }else if(packageName.contains("com.bawuqilive.sports")){
            return "dq857";
        }else if(packageName.contains("com.zfent.sports")){
            return "ZF14";
        }else if(packageName.contains("com.pelrorex.dq01")){
            return "dq01";
        } else if (packageName.contains("com.dq.live")) {
            return "dqlive";
        } else if (!TextUtils.isEmpty(packageName)) {
            try {
                CRC32 crc32 = new CRC32();
                crc32.update(packageName.getBytes(StandardCharsets.UTF_8));
                long hash = crc32.getValue();
                // A zero checksum or any exception while hashing yields the same default tag as an
                // empty package name.
                if (hash == 0) {
                    // 防止出现全 0 的情况，使用默认值
                    return "douqiu";
                }
                // 将 long 类型的散列值转换为十六进制字符串
                // 确保结果为6位十六进制字符
                long sixDigitHash = hash % 1000000; // 确保结果在 0 到 999999 之间
                // Formats the remainder in hex, zero-padded to six characters. For example, a
                // checksum of 1234567 leaves 234567, which is 0x39447 and becomes "039447".
                // Because the remainder is below 1000000, the hex form has at most five
                // significant digits.
                return String.format(Locale.getDefault(), "%06x", sixDigitHash);
            } catch (Exception e) {
                return "douqiu";
            }
        }

        return "douqiu";
    }


    /**
     * Returns "F0" when AppUtils throws while reading the channel, so the channel headers always
     * get a value.
     */
    public static String getAppChannelValue() {
        String channel;
        try {
            channel = AppUtils.getQtxChannel();
        } catch (Exception e) {
            e.printStackTrace();
            channel = "F0";
        }
        return channel;
    }

    /**
     * Header set for upload requests. It adds Authorization only when LoginManager has a non-empty
     * token, with no UserInfo or Basic fallback. It sends no client-tag or x-user-header, and
     * passes deviceId and androidId unchecked.
     */
    public RxHttp getUploadApi(RxHttp request) {

        String authorizationValue = LoginManager.getToken();
        if (authorizationValue != null && !authorizationValue.isEmpty()) {

            request.addHeader("Authorization", "Bearer " + authorizationValue);

        }
        String deviceID = getDeviceId();
        String androidID = getAndroidId();

        request.addHeader("deviceId", deviceID);
        request.addHeader("androidId", androidID);

        request.addHeader("channel", getAppChannelValue());//渠道
        if(TextUtils.isEmpty(OpenInstallUtils.getI().getChannelId())){
            request.addHeader("channelApp", getAppChannelValue());//渠道
        }else {
            request.addHeader("channelApp", getAppChannelValue());//渠道
        }
        request.addHeader("version", AppUtils.getVersionName());//版本号
        request.addHeader("client-type", "android");//客户端类型

        return request;
    }

    /**
     * Replaces every occurrence of "{path}" in the URL; for example, ("/news/{id}", "id", "42")
     * gives "/news/42". If the placeholder is absent, the URL comes back unchanged.
     */
    public String fillQuery(String url, String path, String detailId) {
        return url.replace("{" + path + "}", detailId);
    }

    /**
     * String.valueOf turns a null id into the text "null" in the URL; the Integer overload below
     * does the same.
     */
    public String fillQuery(String url, String path, Long detailId) {
        return url.replace("{" + path + "}", String.valueOf(detailId));
    }

    public String fillQuery(String url, String path, Integer detailId) {
        return url.replace("{" + path + "}", String.valueOf(detailId));
    }

    /**
     * Converts the logged-in uid 0 into null, so callers can treat null as logged out.
     */
    public static Long getUid() {
        Long uid = LoginManager.getUid();
        return uid == 0 ? null : uid;
    }

    /**
     * String form of the uid, using an empty string instead of "0" when logged out.
     */
    public static String getUidStr() {
        Long uid = LoginManager.getUid();
        return uid == 0 ? "" : String.valueOf(uid);

    }

    /**
     * Produces the same {"uid":n} JSON as the x-user-header header, including {"uid":0} when
     * logged out.
     */
    public static String getUidJson() {
        long uid = LoginManager.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * With no positive uid, getUid returns null and String.valueOf first yields "null". The check
     * below then replaces it with the IMEI value from slot 0, so logged-out users are identified
     * by device.
     */
    public static String loadUserId() {
        Long uid = getUid();
        String userId = String.valueOf(uid);
        if (uid == null || uid <= 0) {
            userId = AppUtils.getIMEI(0);
        }
        return userId;
    }

    /**
     * Returns the cached id when it is non-empty; otherwise returns AppUtils' 32-character device
     * id without storing it.
     */
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }
        return AppUtils.getDeviceId32();
    }

    private static String getAndroidId() {
        return AppUtils.getAndroidId();
    }


    /**
     * A null parameter map is replaced by an empty one before add(). RxLife.asOnMain ties the
     * subscription to the callback's owner and delivers results on the main thread. Casting the
     * error lambda to OnError gives it an error code and message for onFailed.
     */
    public <T> Disposable getRequest(String url, Map<String, String> map, Class<T> tClass, ScopeCallback<T> callback) {
        if (map == null) map = new HashMap<>();
        return getApi(RxHttp.get(url))
                .add(map)
                .asResponse(tClass)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public <T> Disposable getRequest(String url, Map<String, String> map, Class<T> tClass, LifecycleCallback<T> callback) {
        if (map == null) map = new HashMap<>();
        return getApi(RxHttp.get(url))
                .add(map)
                .asResponse(tClass)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    /**
     * Same flow as getRequest, but it parses the response as a list of tClass and passes the whole
     * list to onSuccess.
     */
    public <T> Disposable getRequestList(String url, Map<String, String> map, Class<T> tClass, ScopeCallback<List<T>> callback) {
        if (map == null) map = new HashMap<>();
        return getApi(RxHttp.get(url))
                .add(map)
                .asResponseList(tClass)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> callback.onSuccess(list)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    /**
     * GET to the chat URL path on the main base URL, with lifecycle binding through the callback's
     * owner.
     */
    public Disposable getEchatUrl(LifecycleCallback<LineServiceData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_E_CHAT_URL))
                .asResponse(LineServiceData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    /**
     * Form POST with no fields beyond the common headers; the ApiCallback overload below makes the
     * same call without a lifecycle owner.
     */
    public Disposable getEchatUrl2(LifecycleCallback<LineServiceData2> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asResponse(LineServiceData2.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    /**
     * With no owner to bind to, the work runs on the SchedulersUtils scheduler and results are
     * observed on the main thread. The caller must keep and dispose the returned Disposable.
     */
    public Disposable getEchatUrl2(ApiCallback<LineServiceData2> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asResponse(LineServiceData2.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable getEchatUrl(ApiCallback<LineServiceData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_E_CHAT_URL))
                .asResponse(LineServiceData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }


    /**
     * isGet picks a GET with the map as query parameters, or a JSON POST with the map as the body.
     * The Observable is cold: nothing is sent until the caller subscribes. Results arrive on the
     * main thread.
     */
    public <T> Observable<List<T>> queryEntityList(boolean isGet, Map<String, Object> querys, String url, Class<T> tClz) {
        RxHttp apiParam;
        if (isGet) {//get 请求
            apiParam = RxHttp.get(getBaseUrl() + url);
        } else {//post body
            apiParam = RxHttp.postJson(getBaseUrl() + url);
        }

        return getApi(apiParam)
                .add(querys)
                .asResponseList(tClz)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-object form of queryEntityList, with the same GET or JSON POST choice and the same
     * threading.
     */
    public <T> Observable<T> queryEntity(boolean isGet, Map<String, Object> querys, String url, Class<T> tClz) {
        RxHttp apiParam;
        if (isGet) {//get 请求
            apiParam = RxHttp.get(getBaseUrl() + url);
        } else {//post body
            apiParam = RxHttp.postJson(getBaseUrl() + url);
        }

        return getApi(apiParam)
                .add(querys)
                .asResponse(tClz)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No scheduler or lifecycle operator is applied, so the callbacks run on whatever thread
     * RxHttp emits on. The subscription is not returned to the caller.
     */
    public void getNewLableList(ApiCallback<List<NewLableBean>> callback) {

        getApi(RxHttp.get(getBaseUrl() + "/qiutx-news/app/new/news/newLableList"))
                .asResponseList(NewLableBean.class)
                .subscribe(o -> callback.onSuccess(o)
                        , (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

}

/*
 * Reports usage statistics to the server: news reads that reach the end, share counts, online time
 * and active-user pings. Each method builds one request and passes the parsed result, or the error
 * code and message, to the caller's ApiCallback. The news and share calls also send a JSON header
 * naming the current user.
 */
package com.yb.ballworld.common.api;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.yb.ballworld.common.callback.ApiCallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

public class StatisticsHttpApi extends BaseHttpApi {
    private static final String CALC_SHARE_URL = "/qiutx-news/share/add";       //分享计数
    //请求路径
    public static final String NEWS_LOOK_COMPLETED_URL = "/qiutx-news/integral/app/look"; //新闻浏览完成记录
    private static final String ONLINE_TIME_1 = "/qiutx-support/app/time"; //记录在线时长
    private static final String ONLINE_ACTIVE_TIME = "/qiutx-support/client/active/user/report"; //活跃用户数统计

    /**
     * Only the online-time and news-look paths are mapped here.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(ONLINE_TIME_1, BaseCommonConstant.Compute_App_Online_Time);
        map.put(NEWS_LOOK_COMPLETED_URL, BaseCommonConstant.Read_Award);
        return map;
    }

    public Disposable newsLook(String newsId, String ciphertext, String timestamp, ApiCallback<String> callback) {
        // Stays empty if building the JSON fails, so the request is still sent with an empty
        // header.
        String header = "";
        try {
            JSONObject userID = new JSONObject();
            userID.put("uid", loadUserId());
            header = userID.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The news id, ciphertext and timestamp go into the GET query string.
        return getApi(RxHttp.get(NEWS_LOOK_COMPLETED_URL))
                .addHeader("x-user-header", header)
                .add("newsId", newsId)
                .add("ciphertext", ciphertext)
                .add("timestamp", timestamp)
                .asObject(String.class)
                .subscribe(s -> callback.onSuccess(s), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 计算分享条数
     */
    public Disposable calcShareNum(String type, String paramId, ApiCallback<String> callback) {
        String header = "";
        try {
            JSONObject userID = new JSONObject();
            userID.put("uid", loadUserId());
            header = userID.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The user id, type and paramId become path segments; for example, uid 42, type "news" and
        // paramId "7" give /qiutx-news/share/add/42/news/7.
        return getApi(RxHttp.postForm(CALC_SHARE_URL + "/" + loadUserId() + "/" + type + "/" + paramId))
                .addHeader("x-user-header", header)
                .asObject(String.class)
                .subscribe(s -> callback.onSuccess(s), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * The time is sent twice, in the query string and as a form field; for example, 30 gives
     * "?time=30" plus the field time=30.
     */
    public Disposable onlineTime1(int time, ApiCallback<Response<String>> callback) {
        return getApi(RxHttp.postForm(ONLINE_TIME_1 + "?time=" + time))
                .add("time", time)
                .asObject(Response.class)
                .subscribe(s -> callback.onSuccess(s), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Sends an empty form post to the full base URL; success and errors go straight to the
     * callback.
     */
    public Disposable onlineActiveTime(ApiCallback<Response<String>> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + ONLINE_ACTIVE_TIME))
                .asObject(Response.class)
                .subscribe(s -> callback.onSuccess(s), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }
}

/*
 * Wraps the app's IM-related HTTP endpoints: chat-text filtering, token or account requests for
 * several IM and push services, a room-id list and push registration upload. Each method joins
 * getBaseUrl() with one of the path constants, passes the RxHttp request through getApi, adds its
 * parameters, parses the reply and subscribes. Success and failure go to the caller's callback,
 * with failures reduced to an error code and message from ErrorInfo. The two filter methods read
 * LoginManager's current user to choose between the logged-in and visitor endpoints. No state is
 * kept between calls.
 */
package com.yb.ballworld.common.im;

import android.text.TextUtils;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.im.entity.MsgCheckResult;
import com.yb.ballworld.common.manager.LoginManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * im相关网络接口
 */
public class ImHttpApi extends BaseHttpApi {
    // 融云
    private static final String USET_GET_RONGYUN_TOEKN = "/qiutx-usercenter/getRongCloud/token";
    // 极光
    private static final String USET_GET_JGUANG_TOEKN = "/qiutx-usercenter/registerJg";
    // 云信
    private static final String USET_GET_NIM_TOEKN = "/qiutx-usercenter/getNim/accid";
    // 文本审核
    private static final String QIUTX_NEWS_APP_CHAT_COMMONFILTER = "/qiutx-news/app/chat/commonFilter";
    // 检查敏感词
    private static final String QIUTX_NEWS_APP_CHAT_INSPECTION = "/qiutx-news/app/chat/inspection";
    // 游客消息过滤
    private static final String QIUTX_VISITOR_APP_CHAT_COMMONFILTER = "/qiutx-news/app/chat/visitor/commonFilter";
    // 上报极光推送ID
    private static final String SCORE_POST_JGUANG_REGID = "/qiutx-score/jpush/registration";
    // 获取所有房间
    private static final String RONG_GETALLROOMID = "/dqiu-support/rong/getAllRoomId";

    // mqtt
    // 用户授权
    private static final String MQTT_USER_AUTH = "/qiutx-support/im/message/userAuth";
    // 发送消息
    private static final String MQTT_SEND_MSG = "/qiutx-support/im/message/sendMessage";
    // 用户禁言通知 ROOM
    private static final String MQTT_ROOM_MUTED = "/qiutx-support/im/message/roomMuted";
    // 用户取消禁言通知
    private static final String MQTT_ROOM_UNMUTED = "/qiutx-support/im/message/roomUnMuted";
    // 行禁
    private static final String MQTT_ROOM_BANNED = "/qiutx-support/im/message/roomBanned";
    // 用户取消行禁
    private static final String MQTT_ROOM_UNBANNED = "/qiutx-support/im/message/roomUnBanned";
    // 通知所有用户网络行禁
    private static final String MQTT_GLOBAL_BANNED = "/qiutx-support/im/message/globalBanned";
    // 通知所有用户网络解禁
    private static final String MQTT_GLOBAL_UNBANNED = "/qiutx-support/im/message/globalUnBanned";
    // 通知所有用户直播间禁言
    private static final String MQTT_GLOBAL_MUTED = "/qiutx-support/im/message/globalMuted";
    // 通知所有用户直播间解除禁言
    private static final String MQTT_GLOBAL_UNMUTED = "/qiutx-support/im/message/globalUnMuted";
    // 通知所有用户房间状态
    private static final String MQTT_GLOBAL_NOTIFY = "/qiutx-support/im/message/globalNotify";
    // 通知房间状态
    private static final String MQTT_ROOM_NOTIFY = "/qiutx-support/im/message/roomNotify";

    /**
     * Builds a fresh map on every call, keyed by the path constants, with a Chinese label for each
     * of eight endpoints. Lookups for paths without a put here, such as the visitor filter, the
     * room-id list or the MQTT room and global notices, return null.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(USET_GET_RONGYUN_TOEKN, "获取融云Token");
        map.put(USET_GET_JGUANG_TOEKN, "获取极光Token");
        map.put(USET_GET_NIM_TOEKN, "获取云信Token");
        map.put(QIUTX_NEWS_APP_CHAT_COMMONFILTER, "聊天室敏感词检测");
        map.put(QIUTX_NEWS_APP_CHAT_INSPECTION, "检查敏感词");
        map.put(SCORE_POST_JGUANG_REGID, "上报极光推送ID");
        map.put(MQTT_USER_AUTH, "mqtt用户授权");
        map.put(MQTT_SEND_MSG, "mqtt发送消息");
        return map;
    }

    // 聊天室敏感词检测
    @Deprecated
    public void appChatFilter(String text, OnUICallback<String> callback, String enumItem) {
        // With no logged-in user, or one without a uid, the visitor filter is called instead of
        // the user filter, as in checkMsg.
        UserInfo userInfo = LoginManager.getUserInfo();
        // Both checks are needed: the uid is turned into text on the next line, so a user object
        // whose uid is null must also fall through to the visitor branch.
        if (userInfo != null && userInfo.getUid() != null) {
            String uid = userInfo.getUid().toString();
            // The logged-in filter sends a JSON body with the text, the uid as a string and the
            // caller's enumItem, and the reply is parsed as a plain String.
            getApi(RxHttp.postJson(getBaseUrl() + QIUTX_NEWS_APP_CHAT_COMMONFILTER))
                    .add("content", text)
                    .add("userId", uid)
                    .add("enumItem", enumItem)
                    .asResponse(String.class)
                    .subscribe(response -> callback.onSuccess(response), new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            // Only the code and message of the ErrorInfo reach the callback.
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                    });
        } else {
            // The visitor branch is a GET with no parameters, so neither text nor enumItem goes
            // into this request.
            getApi(RxHttp.get(getBaseUrl() + QIUTX_VISITOR_APP_CHAT_COMMONFILTER))
                    .asResponse(String.class)
                    .subscribe(response -> callback.onSuccess(response), new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                    });
        }
    }

    /**
     * Same endpoint choice as appChatFilter, but the reply is parsed into MsgCheckResult, the
     * logged-in request also carries length, and both branches are bound with RxLife.asOnMain to
     * callback.getOwner(). That binding delivers results on the main thread and ends the
     * subscription with the owner's lifecycle. The method returns nothing, so that binding is the
     * only way the request is cancelled.
     */
    public void checkMsg(String text, int length, ScopeCallback<MsgCheckResult> callback, String enumItem) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            // String concatenation gives the same text as toString on the uid; it is reached only
            // when the uid is non-null.
            String uid = "" + userInfo.getUid();
            getApi(RxHttp.postJson(getBaseUrl() + QIUTX_NEWS_APP_CHAT_COMMONFILTER))
                    .add("content", text)
                    .add("length", length)
                    .add("userId", uid)
                    .add("enumItem", enumItem)
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(response -> callback.onSuccess(response), new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                    });
        } else {
            // Visitor path: a parameterless GET, lifecycle-bound like the branch above.
            getApi(RxHttp.get(getBaseUrl() + QIUTX_VISITOR_APP_CHAT_COMMONFILTER))
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(response -> callback.onSuccess(response), new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                    });
        }
    }

    /*
    获取融云Token
     */
    public Disposable getRongYunToken(String userId, int isLogin, OnUICallback<String> callback) {
        // A form post, unlike the JSON filters. isLogin goes as an int field and source is always
        // "android". The returned Disposable lets the caller cancel, since this call has no
        // lifecycle binding.
        return getApi(RxHttp.postForm(getBaseUrl() + USET_GET_RONGYUN_TOEKN))
                .add("userId", userId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(response -> callback.onSuccess(response), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * 获取所有房间号
     */
    public Disposable getAllRoomId4Rong(OnUICallback<String> callback) {
        // A form post with no fields at all; the reply string is handed unchanged to the callback.
        return getApi(RxHttp.postForm(getBaseUrl() + RONG_GETALLROOMID))
                .asResponse(String.class)
                .subscribe(response -> callback.onSuccess(response), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * 获取极光Token
     */
    public Disposable getJPToken(String userId, int isLogin, OnUICallback<String> callback) {
        // Same field layout as getRongYunToken (userId, isLogin, source) against the push-service
        // token path.
        return getApi(RxHttp.postForm(getBaseUrl() + USET_GET_JGUANG_TOEKN))
                .add("userId", userId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(response -> callback.onSuccess(response), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * 获取云信Token
     */
    public Disposable getNimToken(String deviceId, int isLogin, OnUICallback<String> callback) {
        // Sends deviceId where the other token calls send userId, along with the same isLogin and
        // source fields.
        return getApi(RxHttp.postForm(getBaseUrl() + USET_GET_NIM_TOEKN))
                .add("deviceId", deviceId)
                .add("isLogin", isLogin)
                .add("source", "android")
                .asResponse(String.class)
                .subscribe(response -> callback.onSuccess(response), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * 上报极光推送registrationID
     */
    public Disposable postJPRegistrationID(String registrationID, String deviceId, String userId, OnUICallback<String> callback) {
        // The JSON body is built by hand here and set with setJsonParams, rather than added field
        // by field as the other JSON posts do.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registrationId", registrationID);
            jsonObject.put("deviceId", deviceId);
            // TextUtils.isEmpty covers both null and "", so a missing user id drops the userId key
            // instead of sending an empty value.
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put("userId", userId);
            }
        } catch (Exception ex) {
            // A failure while filling the object is only printed; the request still goes out with
            // whatever fields were added before it.
            ex.printStackTrace();
        }
        // Unlike the other methods this one parses with asObject instead of asResponse. The cast
        // on the lambda makes it the OnError handler, so failures still arrive as ErrorInfo code
        // and message.
        return getApi(RxHttp.postJson(getBaseUrl() + SCORE_POST_JGUANG_REGID)
        ).setJsonParams(jsonObject.toString()).asObject(String.class)
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

}

/*
 * Subclasses supply the type, the push room ids and the login, chat-room and messaging calls,
 * while this class keeps the context and stores device credentials per backend type. init must run
 * before anything uses mContext. Because every key ends with getType(), RongYunIM (1) and NIM (2)
 * logins are stored side by side without overwriting each other.
 */
package com.yb.ballworld.common.im;

import android.content.Context;

import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.IIMUserOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One third-party IM backend. The device login (uid and token) is kept in SpUtil under
 * "device_id_" / "device_token_" plus the backend type, the keys IMUtils.getUid/getToken read.
 */
public abstract class ThirdImClient {
    /**
     * The values getType returns; they also form the key suffix, so RongCloud's uid is stored
     * under device_id_1.
     */
    public static final int RongYunIM = 1;
    public static final int NIM = 2;

    /**
     * Chat room id to the server time of its last successful join.
     */
    protected Map<String, Long> enterTimeMap = new ConcurrentHashMap<>();
    protected Context mContext;

    public void init(Context context) {
        // Keeps the application context, so a passed-in activity is not held past its life.
        mContext = context.getApplicationContext();
    }

    public abstract int getType();

    public abstract GetPushRoomId buildGetPushRoomId();

    public abstract void observeUserOnlineStatus(IIMUserOnlineStatus imUserOnlineStatus);

    public abstract void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus chatRoomOnlineStatus);

    public abstract void setLoginCallback(ILoginCallback loginCallback);

    public abstract void login(String userId, String token, ILoginCallback callback);

    public abstract void logout();

    public abstract void joinChatRoom(String chatRoomId, ICallback callback);

    public abstract void joinChatRoom(String chatRoomId, int defMessageCount, ICallback callback);

    public abstract void leaveChatRoom(String chatRoomId, ICallback callback);

    public abstract void sendChatRoomTextMessage(String roomId, String content, ISendCallback callback);

    public abstract boolean isConnected();

    public abstract String getIMName();

    public String getDeviceId() {
        return SpUtil.getString("device_id_" + getType());
    }

    public String getDeviceToken() {
        return SpUtil.getString("device_token_" + getType());
    }

    /**
     * Writes under the same two keys the getters read, so getDeviceId and getDeviceToken return
     * these values on the next call.
     */
    public void savePushLoginInfo(String uid, String token) {
        SpUtil.put("device_id_" + getType(), uid);
        SpUtil.put("device_token_" + getType(), token);
    }

    public void clearToken() {
        // Blanks only the token: getDeviceId still returns the old uid, and getDeviceToken then
        // reads an empty string.
        SpUtil.put("device_token_" + getType(), "");
    }
}

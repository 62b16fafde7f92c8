/*
 * Implements the ThirdImClient operations on the NIM SDK's AuthService and ChatRoomService. Each
 * asynchronous request reports through a RequestCallback whose exception branch is folded into the
 * failure branch with code -1. Listeners set by observeUserOnlineStatus,
 * observeChatRoomOnlineStatus and setLoginCallback live in single fields. They are notified next
 * to the per-call callback, so one outcome can reach several listeners.
 */
package com.yb.ballworld.common.im.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.im.GetPushRoomId;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.IIMUserOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;

/**
 * The NetEase NIM backend. Failures reach the callbacks as NIM result codes (302: account and
 * token do not match). Join status mirrors the RongCloud client: 0 joining, 1 joined, 2 left;
 * user status 0 once logged in, else the failure code.
 */
public class NimClient extends ThirdImClient {
    private static final String TAG = "NimClient";
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile NimClient mNimClient;

    /**
     * Set through setLoginCallback; told about every login result, in addition to the callback
     * passed to each login call.
     */
    private ILoginCallback mLoginCallback;
    private IIMUserOnlineStatus mUserOnlineStatus;
    private IChatRoomOnlineStatus mChatRoomOnlineStatus;

    private NimClient() {
    }

    public static NimClient getInstance() {
        if (mNimClient == null) {
            synchronized (NimClient.class) {
                if (mNimClient == null) {
                    mNimClient = new NimClient();
                }
            }
        }
        return mNimClient;
    }

    @Override
    public int getType() {
        return NIM;
    }

    @Override
    public GetPushRoomId buildGetPushRoomId() {
        // A new room-id source is built on every call.
        return new NimGetPushRoomId();
    }

    @Override
    public void observeUserOnlineStatus(IIMUserOnlineStatus imUserOnlineStatus) {
        // Only one user status listener is kept; a new one replaces the old.
        mUserOnlineStatus = imUserOnlineStatus;
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus chatRoomOnlineStatus) {
        // The roomId is not kept: one listener serves all rooms, and the latest call replaces it.
        mChatRoomOnlineStatus = chatRoomOnlineStatus;
    }

    @Override
    public void setLoginCallback(ILoginCallback loginCallback) {
        // Replaces any stored login callback; null stops the extra notifications.
        mLoginCallback = loginCallback;
    }

    @Override
    public void login(String userId, String token, ILoginCallback callback) {
        Logan.d(TAG, "login uid:" + userId);
        NIMClient.getService(AuthService.class).login(new LoginInfo(userId, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        // Status 0 goes out before either callback runs, so the status listener
                        // learns of the login first.
                        if (mUserOnlineStatus != null) mUserOnlineStatus.onimlineStatus(0);
                        if (callback != null) callback.onSuccess(userId, token);
                        if (mLoginCallback != null) mLoginCallback.onSuccess(userId, token);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logan.d(TAG, "login fail code:" + code);
                        // On failure the status listener receives the raw failure code in place of
                        // 0.
                        if (mUserOnlineStatus != null) mUserOnlineStatus.onimlineStatus(code);
                        if (callback != null) callback.onFail(code);
                        if (mLoginCallback != null) mLoginCallback.onFail(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // The Throwable is dropped; every listener sees -1, through the same path
                        // as a failure code.
                        onFailed(-1);
                    }
                });
    }

    @Override
    public void logout() {
        // No listener is notified on logout, and the stored listeners stay in place.
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void joinChatRoom(String chatRoomId, ICallback callback) {
        // -1 only fills the count parameter, which the overload below ignores.
        joinChatRoom(chatRoomId, -1, callback);
    }

    /**
     * NIM sends no history on entering, so defMessageCount is not used.
     */
    @Override
    public void joinChatRoom(String chatRoomId, int defMessageCount, ICallback callback) {
        Logan.d(TAG, "enter chat room:" + chatRoomId);
        // Status 0 is sent before the request, so the listener sees joining even when the request
        // later fails.
        if (mChatRoomOnlineStatus != null) mChatRoomOnlineStatus.onJoinStatus(0);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(new EnterChatRoomData(chatRoomId))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (mChatRoomOnlineStatus != null) mChatRoomOnlineStatus.onJoinStatus(1);
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        Logan.d(TAG, "enter chat room " + chatRoomId + " fail code:" + code);
                        // The failure code goes to onlineStatus; no onJoinStatus call follows the
                        // earlier 0.
                        if (mChatRoomOnlineStatus != null) mChatRoomOnlineStatus.onlineStatus(code);
                        if (callback != null) callback.onFail(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        onFailed(-1);
                    }
                });
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ICallback callback) {
        // exitChatRoom is called without a callback here, so status 2 and success follow at once.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        if (mChatRoomOnlineStatus != null) mChatRoomOnlineStatus.onJoinStatus(2);
        if (callback != null) callback.onSuccess();
    }

    /**
     * NIM messages have no local int id, so 0 is passed as the message id; the uId is the uuid.
     */
    @Override
    public void sendChatRoomTextMessage(String roomId, String content, ISendCallback callback) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, content);
        // The false argument sends it as a new message, not a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Sender, uuid and time are read from the message object after the send
                        // succeeds.
                        if (callback != null) callback.onSuccess(0, message.getFromAccount(),
                                message.getUuid(), message.getTime());
                    }

                    @Override
                    public void onFailed(int code) {
                        // Send failures reach only this callback, never a status listener.
                        if (callback != null) callback.onFail(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        onFailed(-1);
                    }
                });
    }

    @Override
    public boolean isConnected() {
        // Connected means only that the auth service returns a non-null account.
        return NIMClient.getService(AuthService.class).getAccount() != null;
    }

    @Override
    public String getIMName() {
        return "云信IM";
    }
}

/*
 * Wraps the RongCloud IM SDK as a ThirdImClient singleton that other code drives through the base
 * type. init starts the SDK only in the app's main process or the io.rong.push process, and
 * registers the file and custom message types in every process. login connects with a token and
 * reports the result to two callbacks: the one passed to the call and the one stored by
 * setLoginCallback. The chat-room methods join, leave and send text, and turn SDK error codes into
 * plain integers for the app's callbacks. The observe methods pass SDK connection and chat-room
 * events on as integer codes, and a successful join records the server time per room in the
 * inherited enterTimeMap.
 */
package com.yb.ballworld.common.im.ry;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.api.ResourceConfigApi;
import com.yb.ballworld.common.api.SignKeyHelper;
import com.yb.ballworld.common.im.GetPushRoomId;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.IIMUserOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

public class RyImClient extends ThirdImClient {
    private static final String TAG = "RyImClient";
    /**
     * SDK error code for a user muted in a chat room. The chat-room failure callbacks pass SDK
     * codes through unchanged, so callers can compare the value they receive against this
     * constant.
     */
    public final static int RY_ERRCODE_FORBIDDEN_IN_CHATROOM = 23408; //您在该聊天室中已被禁言

    /**
     * Long-lived login listener set by setLoginCallback. login notifies it in addition to the
     * callback passed to each call.
     */
    private ILoginCallback mIloginCallback;

    private static volatile RyImClient mRyImClient = null;

    /**
     * Double-checked lazy singleton. The volatile field makes sure a thread reading it without the
     * lock sees a fully built instance.
     */
    public static RyImClient getInstance() {
        if (mRyImClient == null) {
            synchronized (RyImClient.class) {
                if (mRyImClient == null) {
                    mRyImClient = new RyImClient();
                }
            }
        }
        return mRyImClient;
    }

    private RyImClient() {


    }

    /**
     * The SDK app key is SignKeyHelper's app id, and it is logged each time it is read.
     */
    private String getAppkey() {
        String appkey;
        appkey = SignKeyHelper.getInstance().getSignKeyAppId();
        Logan.d(TAG, "getAppkey appkey:" + appkey);
        return appkey;
    }

    /**
     * Finds the current process name by matching this pid against the running app processes.
     * Returns null when no entry matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    @Override
    public void init(Context context) {
        super.init(context);

        // The SDK is initialised only when the process name equals the package name (the main
        // process) or is io.rong.push. Any other process of the app skips it.
        if (context.getApplicationInfo().packageName.equals(getCurProcessName(context)) ||
                "io.rong.push".equals(getCurProcessName(context))) {
            RongIMClient.init(context, getAppkey());
        }

        //消息都注册
        try {
            // Registration runs in every process. An exception here is printed rather than thrown,
            // so a failed registration does not break init.
            RongIMClient.registerMessageType(FileMessage.class);
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getType() {
        // RongYunIM is the provider type constant from the base type.
        return RongYunIM;
    }

    @Override
    public GetPushRoomId buildGetPushRoomId() {
        // Each call builds a fresh RyGetPushRoomId.
        return new RyGetPushRoomId();
    }

    @Override
    public void observeUserOnlineStatus(IIMUserOnlineStatus imlineStatus) {
        RongIMClient.getInstance().setReconnectKickEnable(true);
        // Every connection status change is passed on as its integer value. The log line runs even
        // when no observer was supplied.
        RongIMClient.setConnectionStatusListener(status -> {
            if (imlineStatus != null) imlineStatus.onimlineStatus(status.getValue());
            Logan.d(TAG, "observeUserOnlineStatus onChanged code" + status.getValue());
        });
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus chatRoomOnlineStatus) {
        // Join progress maps to onJoinStatus codes: 0 for joining, 1 for joined, 2 for quit.
        // Errors go to onlineStatus with the SDK error value. roomId is not used to filter, so
        // events for any room reach this observer.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onJoining id:" + chatRoomId);
                if (chatRoomOnlineStatus != null)
                    chatRoomOnlineStatus.onJoinStatus(0);
            }

            @Override
            public void onJoined(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onJoined id:" + chatRoomId);
                if (chatRoomOnlineStatus != null)
                    chatRoomOnlineStatus.onJoinStatus(1);
            }

            @Override
            public void onQuited(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onQuited id:" + chatRoomId);
                if (chatRoomOnlineStatus != null)
                    chatRoomOnlineStatus.onJoinStatus(2);
            }

            @Override
            public void onError(String chatRoomId, RongIMClient.ErrorCode errorCode) {
                Logan.d(TAG, "onEvent chatroom onError id:" + chatRoomId);
                if (chatRoomOnlineStatus != null)
                    chatRoomOnlineStatus.onlineStatus(errorCode.getValue());
            }
        });
    }

    @Override
    public void setLoginCallback(ILoginCallback loginCallback) {
        this.mIloginCallback = loginCallback;
    }

    @Override
    public void login(String userId, String token, ILoginCallback callback) {
        // A null or empty token returns at once without calling either callback.
        if (null == token || token.isEmpty()) {
            Logan.d(TAG, "login Token == null");
            return;
        }
        Logan.d(TAG, "连接融云");
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * 连接融云成功
             * @param userid 当前 token
             */
            @Override
            public void onSuccess(String userid) {
                Logan.i("聊天室/connect", "成功");
                // On success the per-call callback is notified before the stored one, and both get
                // the user id and the token used.
                if (callback != null) callback.onSuccess(userid, token);
                if (mIloginCallback != null) {
                    mIloginCallback.onSuccess(userid, token);
                }
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码，可到官网 查看错误码对应的注释
             */
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Catches exceptions thrown by the callbacks so they are printed instead of
                // propagating back into the SDK.
                try {
                    Logan.i("聊天室/connect", "失败/code=" + (errorCode == null ? "null" : errorCode.getValue()));
                    if (callback != null) {
                        // RC_CONNECTION_EXIST is dropped with no notice. An incorrect token is
                        // reported as 4 to the per-call callback but as the raw SDK code to the
                        // stored callback. Any other code goes raw to both. All three branches sit
                        // inside the per-call callback null check, so the stored callback is
                        // reached only when a per-call callback was given.
                        if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                            //重复链接不提示信息
                        } else if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                            callback.onFail(4);
                            if (mIloginCallback != null) {
                                mIloginCallback.onFail(errorCode.getValue());
                            }
                        } else {
                            callback.onFail(errorCode.getValue());
                            if (mIloginCallback != null) {
                                mIloginCallback.onFail(errorCode.getValue());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //消息数据库打开后，可以认为SDK已完成初始化，可以执行发送消息等操作
                Logan.d(TAG, "本地数据库打开的状态:" + databaseOpenStatus + "\n");
            }
        });
    }

    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public void joinChatRoom(String chatRoomId, ICallback callback) {
        // Delegates with -1 as the message count passed to the SDK join.
        joinChatRoom(chatRoomId, -1, callback);
    }

    @Override
    public void joinChatRoom(String chatRoomId, int defMessageCount, ICallback callback) {
        Logan.d(TAG, "加入聊天室 chatRoomId:" + chatRoomId);
        // defMessageCount goes straight to the SDK's joinChatRoom.
        RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.d(TAG, "加入聊天室（" + chatRoomId + "）成功");
                // Stores the current server time for this room id, taken from ResourceConfigApi
                // when the join succeeds.
                enterTimeMap.put(chatRoomId, ResourceConfigApi.getCurrentServerTime());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // code and desp start as -1 and an empty string and are filled from errorCode when
                // one is given. An empty description falls back to
                // BaseCommonConstant.Enter_ChatRoom_Fail.
                String desp = "";
                int code = -1;
                if (errorCode != null) {
                    code = errorCode.getValue();
                    desp = errorCode.getMessage();
                }
                if (TextUtils.isEmpty(desp)) desp = BaseCommonConstant.Enter_ChatRoom_Fail;
                Logan.d(TAG, "加入聊天室（" + chatRoomId + "）失败， errorCode:" + errorCode);
                if (callback != null) {
                    // A response timeout is reported as 1. Any other error passes its SDK value,
                    // so a muted user arrives as 23408 (RY_ERRCODE_FORBIDDEN_IN_CHATROOM).
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFail(1);
                    } else {
                        callback.onFail(errorCode.getValue());
                    }
                }
            }
        });

    }

    @Override
    public void leaveChatRoom(String chatRoomId, ICallback callback) {
        Logan.d(TAG, "退出聊天室 chatRoomId:" + chatRoomId);
        // The failure mapping matches joinChatRoom: a timeout becomes 1, and other errors keep
        // their SDK value.
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.d(TAG, "退出聊天室（+" + chatRoomId + "）成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logan.d(TAG, "退出聊天室（+" + chatRoomId + "）失败");
                if (callback != null) {
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFail(1);
                    } else {
                        callback.onFail(errorCode.getValue());
                    }
                }
            }
        });
    }

    /**
     * 发送消息到服务器
     */
    @Override
    public void sendChatRoomTextMessage(String roomId, String messageContent, ISendCallback callback) {
        Logan.d(TAG, "发送消息 roomId:" + roomId + "  messageContent:" + messageContent);
        // Wraps the raw string as an SDK text message and sends it to the chat-room conversation,
        // with null for the two optional push arguments.
        TextMessage myTextMessage = TextMessage.obtain(messageContent);
        //调用sendMessage()
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, myTextMessage, null, null, new IRongCallback.ISendMessageCallback() {
            // Attach events are ignored; only the final success or error reaches the callback.
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    Logan.d(TAG, "成功发送文本消息: " + textMessage.getContent());
                }
                // Success hands back the local message id, the sender id, the message UId and the
                // sent time.
                if (callback != null) callback.onSuccess(message.getMessageId(), message.getSenderUserId(),
                        message.getUId(), message.getSentTime());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Failure passes the SDK error value through unchanged, with no timeout remapping
                // here.
                Logan.d(TAG, "发送消息失败，roomId:" + roomId + " 错误码: " + errorCode.getValue());
                if (callback != null) callback.onFail(errorCode.getValue());
            }
        });
    }

    @Override
    public boolean isConnected() {
        Logan.d(TAG, "getCurrentConnectionStatus:" + RongIMClient.getInstance().getCurrentConnectionStatus());

        // Only CONNECTED counts as connected; any other status, including one still connecting,
        // returns false. The status is read twice, once for the log and once for the result.
        return RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    @Override
    public String getIMName() {
        // Display name for this IM provider.
        return "融云IM";
    }

}

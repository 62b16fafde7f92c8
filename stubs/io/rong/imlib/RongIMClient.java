// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

/**
 * RongCloud IM SDK stand-in: the RongCloud servers are out of reach, so this client works inside
 * this process. connect accepts any non-empty token (the token stands for the user id), chat rooms
 * are a set of joined ids, and a message sent to a joined room is handed to every receive listener.
 * Results and events are posted to the main thread, as the SDK delivers them.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Set<Class<? extends MessageContent>> MESSAGE_TYPES = new HashSet<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static ChatRoomActionListener chatRoomActionListener;
    private static String appKey;

    private final Set<String> joinedRooms = new HashSet<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String userId;
    private boolean reconnectKickEnable;
    private int lastMessageId;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // The set is kept but never read here; the SDK uses the registered types to decode
        // incoming messages, which this stub never needs since sent content objects are handed on
        // as they are.
        MESSAGE_TYPES.add(type);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    public static void connect(String token, ConnectCallback callback) {
        post(() -> INSTANCE.doConnect(token, callback));
    }

    private synchronized void doConnect(String token, ConnectCallback callback) {
        if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            return;
        }
        if (token == null || token.isEmpty()) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        userId = token;
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(userId);
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    public void setReconnectKickEnable(boolean enable) {
        reconnectKickEnable = enable;
    }

    public void logout() {
        post(() -> {
            synchronized (this) {
                joinedRooms.clear();
                userId = null;
                changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /**
     * defMessageCount is ignored here; the SDK pulls that many recent room messages when joining.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        post(() -> {
            ChatRoomActionListener listener = chatRoomActionListener;
            if (listener != null) listener.onJoining(chatRoomId);
            synchronized (this) {
                if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    if (listener != null) listener.onError(chatRoomId, ErrorCode.RC_NET_CHANNEL_INVALID);
                    if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                    return;
                }
                joinedRooms.add(chatRoomId);
            }
            if (listener != null) listener.onJoined(chatRoomId);
            if (callback != null) callback.onSuccess();
        });
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        post(() -> {
            boolean left;
            synchronized (this) {
                left = joinedRooms.remove(chatRoomId);
            }
            if (!left) {
                if (callback != null) callback.onError(ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            ChatRoomActionListener listener = chatRoomActionListener;
            if (listener != null) listener.onQuited(chatRoomId);
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * type, pushContent and pushData are ignored here, so every send is treated as a chat room
     * message to a joined room; the SDK routes by conversation type and uses the push fields for
     * offline notifications.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        post(() -> {
            Message message;
            ErrorCode error = null;
            synchronized (this) {
                message = new Message(targetId, content, ++lastMessageId, UUID.randomUUID().toString(),
                        userId, System.currentTimeMillis());
                if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    error = ErrorCode.RC_NET_CHANNEL_INVALID;
                } else if (!joinedRooms.contains(targetId)) {
                    error = ErrorCode.NOT_IN_CHATROOM;
                }
            }
            if (callback != null) callback.onAttached(message);
            if (error != null) {
                if (callback != null) callback.onError(message, error);
                return;
            }
            if (callback != null) callback.onSuccess(message);
            ReceivedProfile profile = new ReceivedProfile();
            // The sender's own message reaches every receive listener here; the SDK gives these
            // listeners only messages from others.
            for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
                listener.onReceivedMessage(message, profile);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0), CONNECTING(1), UNCONNECTED(2), SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /**
     * Only three codes exist here; the SDK enum holds many more.
     */
    public enum ErrorCode {
        RC_MSG_RESP_TIMEOUT(5004, "response timeout"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        RC_NET_CHANNEL_INVALID(30001, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}

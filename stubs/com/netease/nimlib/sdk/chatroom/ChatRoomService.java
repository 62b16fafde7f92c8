// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * NetEase NIM SDK stand-in: chat rooms inside this process. Entering needs a login (code 1000
 * otherwise); a message sent to an entered room (code 13002 otherwise) is handed to the receive
 * observers on the main thread.
 */
public class ChatRoomService {
    private final AuthService authService;
    private final ChatRoomServiceObserver observer;
    private final Set<String> enteredRooms = ConcurrentHashMap.newKeySet();

    public ChatRoomService(AuthService authService, ChatRoomServiceObserver observer) {
        this.authService = authService;
        this.observer = observer;
    }

    public InvocationFuture<Void> enterChatRoom(EnterChatRoomData data) {
        if (authService.getAccount() == null) {
            return new InvocationFuture<>(1000, null);
        }
        enteredRooms.add(data.getRoomId());
        return new InvocationFuture<>(0, null);
    }

    public void exitChatRoom(String roomId) {
        enteredRooms.remove(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String account = authService.getAccount();
        if (account == null) {
            return new InvocationFuture<>(1000, null);
        }
        if (!enteredRooms.contains(message.getSessionId())) {
            return new InvocationFuture<>(13002, null);
        }
        message.setSent(account, System.currentTimeMillis());
        // The sender's own message is handed to the receive observers here; the SDK delivers only
        // messages from others to them.
        new Handler(Looper.getMainLooper()).post(() -> observer.deliver(Collections.singletonList(message)));
        return new InvocationFuture<>(0, null);
    }
}

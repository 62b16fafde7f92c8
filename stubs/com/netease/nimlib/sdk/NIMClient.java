// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * NetEase NIM SDK stand-in: the NIM servers are out of reach, so its services work inside this
 * process (login keeps the account, chat rooms are joined ids, a message sent to a joined room
 * goes to the receive observers).
 */
public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        ChatRoomServiceObserver observer = new ChatRoomServiceObserver();
        SERVICES.put(ChatRoomServiceObserver.class, observer);
        AuthService authService = new AuthService();
        SERVICES.put(AuthService.class, authService);
        SERVICES.put(ChatRoomService.class, new ChatRoomService(authService, observer));
    }

    public static <T> T getService(Class<T> clazz) {
        // Any other class gives null here, unlike the SDK, which serves each service interface it
        // declares.
        return clazz.cast(SERVICES.get(clazz));
    }
}

// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.UUID;

/**
 * NetEase NIM SDK stand-in: builds chat room messages.
 */
public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(UUID.randomUUID().toString(), roomId, text);
    }
}

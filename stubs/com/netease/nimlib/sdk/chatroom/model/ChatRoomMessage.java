// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * NetEase NIM SDK stand-in: a chat room message (the session id is the room id).
 */
public class ChatRoomMessage implements IMMessage {
    private final String uuid;
    private final String sessionId;
    private final String content;
    private String fromAccount;
    private long time;

    public ChatRoomMessage(String uuid, String sessionId, String content) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.content = content;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** Set by the stand-in service when the message is sent. */
    public void setSent(String fromAccount, long time) {
        this.fromAccount = fromAccount;
        this.time = time;
    }
}

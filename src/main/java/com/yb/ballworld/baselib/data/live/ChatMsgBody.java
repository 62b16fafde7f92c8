/*
 * Holds one message's room, sender, id, text and send time, all final and fixed at construction,
 * so a message never changes once made; toString lists every field for logging.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * One chat-room text message as the live room shows it.
 */
public class ChatMsgBody {
    private final String roomId;
    private final String senderUserId;
    private final String msgId;
    private final String content;
    /**
     * Time as passed to the constructor; no unit is set here.
     */
    private final long sentTime;

    public ChatMsgBody(String roomId, String senderUserId, String msgId, String content, long sentTime) {
        this.roomId = roomId;
        this.senderUserId = senderUserId;
        this.msgId = msgId;
        this.content = content;
        this.sentTime = sentTime;
    }

    @Override
    public String toString() {
        return "ChatMsgBody{roomId=" + roomId + ", senderUserId=" + senderUserId + ", msgId=" + msgId
                + ", content=" + content + ", sentTime=" + sentTime + "}";
    }
}

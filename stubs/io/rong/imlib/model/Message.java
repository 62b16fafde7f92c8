// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib.model;

/**
 * RongCloud IM SDK stand-in: one message of a conversation, as the stand-in client sends and delivers it.
 */
public class Message {
    private final String targetId;
    private final MessageContent content;
    private final int messageId;
    private final String uId;
    private final String senderUserId;
    private final long sentTime;

    /**
     * This one constructor fixes every field; the SDK's Message also has obtain and setters.
     */
    public Message(String targetId, MessageContent content, int messageId, String uId, String senderUserId, long sentTime) {
        this.targetId = targetId;
        this.content = content;
        this.messageId = messageId;
        this.uId = uId;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUId() {
        return uId;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }
}

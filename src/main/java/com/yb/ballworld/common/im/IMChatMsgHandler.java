/*
 * Maps one RongCloud Message to a ChatMsgBody by copying its target, sender, uid, text and send
 * time.
 */
package com.yb.ballworld.common.im;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Turns received IM messages into chat bodies.
 */
public class IMChatMsgHandler {

    /**
     * Null for anything but a text message.
     */
    public static ChatMsgBody getChatMsgBodyByRyMessage(Message message) {
        // A null message, and image, command or any other non-text content, all give null, so
        // callers must check the result before using it.
        if (message == null || !(message.getContent() instanceof TextMessage)) {
            return null;
        }
        TextMessage textMessage = (TextMessage) message.getContent();
        return new ChatMsgBody(message.getTargetId(), message.getSenderUserId(), message.getUId(),
                textMessage.getContent(), message.getSentTime());
    }
}

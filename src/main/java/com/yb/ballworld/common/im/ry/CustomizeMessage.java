/*
 * Exposes sendTime and content through getters only; nothing in this class assigns them, so they
 * stay 0 and null unless set from outside.
 */
package com.yb.ballworld.common.im.ry;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own RongCloud message type: a text content with the time it was sent.
 */
public class CustomizeMessage extends MessageContent {
    private long sendTime;
    private String content;

    public long getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }
}

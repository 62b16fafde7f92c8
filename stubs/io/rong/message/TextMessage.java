// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * RongCloud IM SDK stand-in: a text message body.
 */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }
}

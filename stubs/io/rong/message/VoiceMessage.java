// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * RongCloud IM SDK stand-in: a voice message body (the stand-in client never makes one).
 */
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    /**
     * Nothing ever sets these fields, so this stub always gives null here and 0 from getDuration,
     * unlike the SDK, which fills both from the received voice message.
     */
    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}

// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * RongCloud IM SDK stand-in: an image message body (the stand-in client never makes one).
 */
public class ImageMessage extends MessageContent {
    private Uri thumUri;

    /**
     * Nothing ever sets this field, so this stub always gives null, unlike the SDK, which fills it
     * from the received message.
     */
    public Uri getThumUri() {
        return thumUri;
    }
}

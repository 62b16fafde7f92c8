// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * RongCloud IM SDK stand-in: a file message body (the stand-in client never makes one).
 */
public class FileMessage extends MessageContent {
    private Uri fileUrl;

    /**
     * Nothing ever sets this field, so this stub always gives null, unlike the SDK, which gives
     * the file's remote address.
     */
    public Uri getFileUrl() {
        return fileUrl;
    }
}

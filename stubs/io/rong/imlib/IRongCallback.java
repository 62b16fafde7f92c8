// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * RongCloud IM SDK stand-in: callbacks of sending.
 */
public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

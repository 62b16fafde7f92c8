// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * RongCloud IM SDK stand-in: receives every message the client gets.
 */
public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}

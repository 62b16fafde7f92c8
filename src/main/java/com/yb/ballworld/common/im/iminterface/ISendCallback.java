/*
 * Send outcome listener: four details of the sent message on success, an int code on failure.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of sending a chat-room message.
 */
public interface ISendCallback {
    void onSuccess(int messageId, String senderUserId, String uId, long sentTime);

    void onFail(int errorCode);
}

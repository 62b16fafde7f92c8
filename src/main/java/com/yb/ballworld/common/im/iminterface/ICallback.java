/*
 * A failure carries only an int code, with no message.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of a chat-room operation (join, leave).
 */
public interface ICallback {
    void onSuccess();

    void onFail(int errorCode);
}

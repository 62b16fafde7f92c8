// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.msg.model;

/**
 * NetEase NIM SDK stand-in: a message.
 */
public interface IMMessage {
    String getUuid();

    String getContent();

    String getSessionId();

    String getFromAccount();

    long getTime();
}

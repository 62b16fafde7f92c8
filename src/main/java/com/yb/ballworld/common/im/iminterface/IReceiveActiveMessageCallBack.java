package com.yb.ballworld.common.im.iminterface;

/**
 * 活跃用户消息
 */
public interface IReceiveActiveMessageCallBack {
    /**
     * Receives the message (or room) id and the message text.
     */
    void MessageCallBack(String id, String content);
}

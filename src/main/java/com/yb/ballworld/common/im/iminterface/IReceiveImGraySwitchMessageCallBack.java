package com.yb.ballworld.common.im.iminterface;

/**
 * IM灰度切换消息
 */
public interface IReceiveImGraySwitchMessageCallBack {
    /**
     * Receives the message (or room) id and the message text.
     */
    void MessageCallBack(String id, String content);
}

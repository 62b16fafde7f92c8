package com.yb.ballworld.common.im.iminterface;

/**
 * 赛事推送消息
 */
public interface IReceiveMatchMessageCallBack {
    /**
     * Receives the message (or room) id and the message text.
     */
    void MessageCallBack(String id, String content);
}

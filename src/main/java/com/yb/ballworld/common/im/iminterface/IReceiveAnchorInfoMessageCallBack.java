package com.yb.ballworld.common.im.iminterface;

/**
 * 主播信息消息
 */
public interface IReceiveAnchorInfoMessageCallBack {
    /**
     * Receives the message (or room) id and the message text.
     */
    void MessageCallBack(String id, String content);
}

package com.yb.ballworld.common.im.iminterface;

/**
 * 域名更新消息
 */
public interface IReceiveDomainUpdateMessageCallBack {
    /**
     * Receives the message (or room) id and the message text.
     */
    void MessageCallBack(String id, String content);
}

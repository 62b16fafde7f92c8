/*
 * Receives a key and its time stamp, both as strings.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * 会员消息
 */
public interface IReceiveMemberMessageCallBack {
    void MessageCallBack(String key, String timeStamp);
}

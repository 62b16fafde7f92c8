/*
 * Listener handed each received chat message already built as a ChatMsgBody.
 */
package com.yb.ballworld.common.im.iminterface;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;

/**
 * 聊天消息
 */
public interface IReceiveChatMessageCallBack {
    void MessageCallBack(ChatMsgBody chatMsgBody);
}

/*
 * Receives NetEase IM chat-room messages and fans each one out to registered listener callbacks.
 * One observer, incomingChatRoomMsg, is subscribed to the chat-room service whenever any callback
 * is registered. It is removed by unRegisterReceiveMessageListener. For each incoming message, the
 * match callback always gets the message UUID and content. The five room-specific callbacks get
 * the session id and content only when the message's session id equals the room id that PushUtils
 * reports for that feature. All callbacks live on one lazily created singleton, so every caller
 * shares the same slots.
 */
package com.yb.ballworld.common.im.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yb.ballworld.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.yb.ballworld.common.im.iminterface.PushUtils;

import java.util.List;

/**
 * Holds one callback slot per listener interface, so there is at most one active listener of each
 * kind at a time.
 */
public class NMessageReceive {

    //网易云信单例
    private volatile static NMessageReceive mNMessageReceive;

    //赛事推送接口
    private IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack;
    //主播信息接口
    private IReceiveAnchorInfoMessageCallBack mIReceiveAnchorInfoMessageCallBack;
    //IM灰度接口
    private IReceiveImGraySwitchMessageCallBack mIReceiveImGraySwitchMessageCallBack;
    //域名热更新接口
    private IReceiveDomainUpdateMessageCallBack mIReceiveDomainUpdateMessageCallBack;
    //会员等级接口
    private IReceiveMemberMessageCallBack mIReceiveMemberMessageCallBack;
    //活跃番推送
    private IReceiveActiveMessageCallBack mActiveMessageCallBack;

    private NMessageReceive() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static NMessageReceive getInstance() {
        if (mNMessageReceive == null) {
            synchronized (NMessageReceive.class) {
                if (mNMessageReceive == null) {
                    mNMessageReceive = new NMessageReceive();
                }
            }
        }
        return mNMessageReceive;
    }

    public void init(String gId) {
    }

    /**
     * 注册 ChatRoomServiceObserver 订阅观察者模式的消息监听 incomingChatRoomMsg 消息的获取。
     */
    public void registerReceiveMessageListener(IReceiveMatchMessageCallBack messageCallBack) {
        // Each overload subscribes the same shared observer and then stores its callback in the
        // slot for that interface. Registering a second callback of the same type replaces the
        // first and leaves the other slots untouched.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mIReceiveMatchMessageCallBack = messageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveAnchorInfoMessageCallBack messageCallBack) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mIReceiveAnchorInfoMessageCallBack = messageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveImGraySwitchMessageCallBack messageCallBack) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mIReceiveImGraySwitchMessageCallBack = messageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveDomainUpdateMessageCallBack messageCallBack) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mIReceiveDomainUpdateMessageCallBack = messageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveMemberMessageCallBack messageCallBack) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mIReceiveMemberMessageCallBack = messageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveActiveMessageCallBack messageCallBack) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        mActiveMessageCallBack = messageCallBack;
    }

    public void unRegisterReceiveMessageListener() {
        // Passing false unsubscribes the shared observer for every kind at once. The callback
        // fields keep their values, so any later register call resumes delivery to all of them.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
    }

    /**
     * 网易云消息的获取
     */
    private Observer<List<ChatRoomMessage>> incomingChatRoomMsg = messages -> {
        // 消息到来
        if (messages != null && messages.size() > 0) {
            // A null or empty batch is ignored. Otherwise each non-null message is handled in list
            // order.
            for (IMMessage message : messages) {
                if (message != null) {
                    if (mIReceiveMatchMessageCallBack != null) {
                        // This callback is not filtered by room: it sees every chat-room message,
                        // keyed by the message UUID rather than the session id.
                        mIReceiveMatchMessageCallBack.MessageCallBack(message.getUuid(), message.getContent());
                    }
                    // The room id is turned into a string before comparing it with the session id.
                    // The room checks are independent ifs, not else-ifs, so one message can reach
                    // the match callback and a room callback in the same pass.
                    if (String.valueOf(PushUtils.getInstance().getLiveGlobalRoomId()).equals(message.getSessionId())) {
                        if (mIReceiveAnchorInfoMessageCallBack != null) {
                            mIReceiveAnchorInfoMessageCallBack.MessageCallBack(message.getSessionId(), message.getContent());
                        }
                    }
                    if (String.valueOf(PushUtils.getInstance().getImGraySwitchRoomId()).equals(message.getSessionId())) {
                        if (mIReceiveImGraySwitchMessageCallBack != null) {
                            mIReceiveImGraySwitchMessageCallBack.MessageCallBack(message.getSessionId(), message.getContent());
                        }
                    }
                    if (String.valueOf(PushUtils.getInstance().getDomainUpdateRoomId()).equals(message.getSessionId())) {
                        if (mIReceiveDomainUpdateMessageCallBack != null) {
                            mIReceiveDomainUpdateMessageCallBack.MessageCallBack(message.getSessionId(), message.getContent());
                        }
                    }
                    if (String.valueOf(PushUtils.getInstance().getMemberLevelRoomId()).equals(message.getSessionId())) {
                        if (mIReceiveMemberMessageCallBack != null) {
                            mIReceiveMemberMessageCallBack.MessageCallBack(message.getSessionId(), message.getContent());
                        }
                    }
                    // The room checked here comes from getActiveSwitchRoomId, but the result goes
                    // to the callback stored by the IReceiveActiveMessageCallBack overload.
                    if (String.valueOf(PushUtils.getInstance().getActiveSwitchRoomId()).equals(message.getSessionId())) {
                        if (mActiveMessageCallBack != null) {
                            mActiveMessageCallBack.MessageCallBack(message.getSessionId(), message.getContent());
                        }
                    }
                }
            }
        }
    };

}

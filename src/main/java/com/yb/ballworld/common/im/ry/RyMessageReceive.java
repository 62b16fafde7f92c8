/*
 * Receives RongCloud messages through two SDK listeners held by one singleton and routes them to
 * app callbacks. The push listener compares each text message's target room with the match room
 * and the room ids from PushUtils, then calls the anchor, gray-switch, domain-update, member-level
 * and activity callbacks for the rooms that match. The chat listener passes text from joined
 * rooms, except the match push room, to the chat callback as ChatMsgBody. It also logs every
 * content type and records the last message id. Each callback has a single slot, so registering
 * again replaces the previous callback.
 */
package com.yb.ballworld.common.im.ry;

import android.content.Context;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.baselib.utils.TimeUtils;
import com.yb.ballworld.common.im.IMChatMsgHandler;
import com.yb.ballworld.common.im.iminterface.IMUtils;
import com.yb.ballworld.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveChatMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.yb.ballworld.common.im.iminterface.PushUtils;
import com.yb.ballworld.score.log.ScoreLogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;

public class RyMessageReceive {
    private static final String TAG = "RyMessageReceive";

    /**
     * Application context set by init.
     */
    private Context mContext;
    private IReceiveChatMessageCallBack mIReceiveChatMessageCallBack;
    //消息ID
    private int mLastMessageId;
    /**
     * The instance is built eagerly when the class loads, so getInstance returns it without taking
     * the lock.
     */
    private static volatile RyMessageReceive mRyMessageReceive = new RyMessageReceive();
    private IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack;
    private IReceiveAnchorInfoMessageCallBack mIReceiveAnchorInfoMessageCallBack;
    private IReceiveImGraySwitchMessageCallBack mIReceiveImGraySwitchMessageCallBack;
    private IReceiveDomainUpdateMessageCallBack mIReceiveDomainUpdateMessageCallBack;
    private IReceiveMemberMessageCallBack mIReceiveMemberMessageCallBack;
    private IReceiveActiveMessageCallBack mActiveMessageCallBack;
    /**
     * Room id of the match group hall. The chat listener excludes this room. Before init it is
     * null, and String.valueOf turns it into "null", so no real room is excluded.
     */
    private String mMatchPushRoomId;

    private RyMessageReceive() {
    }

    public static RyMessageReceive getInstance() {
        if (mRyMessageReceive == null) {
            synchronized (RyMessageReceive.class) {
                if (mRyMessageReceive == null) {
                    mRyMessageReceive = new RyMessageReceive();
                }
            }
        }
        return mRyMessageReceive;
    }
    public String getMatchPushRoomId() {
        return mMatchPushRoomId;
    }

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * an Activity.
     */
    public void init(String matchRoomId,Context context) {
        this.mMatchPushRoomId = matchRoomId;
        this.mContext = context.getApplicationContext();
    }
    /**
     * 消息接收，消息推送接口
     * @param receiveChatMessageCallBack  聊天消息
     */
    public void registerReceiveMessageListener(IReceiveChatMessageCallBack receiveChatMessageCallBack) {
        // Adds the chat listener to the SDK and then stores the callback.
        // removeOnReceiveMessageListener removes only the SDK listener and leaves the stored
        // callback in place.
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageListener);
        this.mIReceiveChatMessageCallBack = receiveChatMessageCallBack;
    }
    /**
     * 移除消息接收监听
     */
    public void removeOnReceiveMessageListener(){
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
    }
    /**
     * The push listener is registered separately from the chat listener, so each can be added and
     * removed on its own.
     */
    public void registerRyReceiveMessageListener() {
        RongIMClient.addOnReceiveMessageListener(onRyReceiveMessageListener);
    }
    public void removeOnRyReceiveMessageListener(){
        RongIMClient.removeOnReceiveMessageListener(onRyReceiveMessageListener);
    }
    /**
     * 聊天室分组
     * @param receiveMatchMessageCallBack
     */
    public void registerReceiveMessageListener(IReceiveMatchMessageCallBack receiveMatchMessageCallBack) {
        // Only stores the callback. It fires only while the push listener is registered and the
        // message's room passes the RyGetPushRoomId check.
        this.mIReceiveMatchMessageCallBack = receiveMatchMessageCallBack;
    }
    /**
     * 获取主播信息
     * @param receiveAnchorInfoMessageCallBack
     */
    public void registerReceiveMessageListener(IReceiveAnchorInfoMessageCallBack receiveAnchorInfoMessageCallBack) {
        // Stored only; it is called when the target matches PushUtils' live global room id.
        this.mIReceiveAnchorInfoMessageCallBack = receiveAnchorInfoMessageCallBack;
    }
    /**
     * 获取 IM推送开关 消息
     * @param receiveImGraySwitchMessageCallBack
     */
    public void registerReceiveMessageListener(IReceiveImGraySwitchMessageCallBack receiveImGraySwitchMessageCallBack) {
        this.mIReceiveImGraySwitchMessageCallBack = receiveImGraySwitchMessageCallBack;
    }
    /**
     * 获取 域名更新
     * @param receiveDomainUpdateMessageCallBack
     */
    public void registerReceiveMessageListener(IReceiveDomainUpdateMessageCallBack receiveDomainUpdateMessageCallBack) {
        this.mIReceiveDomainUpdateMessageCallBack = receiveDomainUpdateMessageCallBack;
    }
    public void registerReceiveMessageListener(IReceiveMemberMessageCallBack receiveMemberMessageCallBack) {
        this.mIReceiveMemberMessageCallBack = receiveMemberMessageCallBack;
    }
    public void registerReceiveMessageListener(IReceiveActiveMessageCallBack iReceiveActiveMessageCallBack) {
        this.mActiveMessageCallBack = iReceiveActiveMessageCallBack;
    }
    /**
     * 获取最后一条消息messageId
     * @return messageId
     */
    public int getLastMessageId() {
        return mLastMessageId;
    }
    private void setLastMessageId(int messageId) {
        this.mLastMessageId = messageId;
    }
    /**
     * 消息监听，按房间分发推送类消息
     */
    private OnReceiveMessageWrapperListener onRyReceiveMessageListener = new OnReceiveMessageWrapperListener() {

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            // Null messages are ignored.
            if (message == null) {
                return;
            }
            // Only text messages are routed. The room checks below are separate if statements
            // rather than else-if, so a target that matches several ids reaches each matching
            // callback.
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                // 聊条房分组大厅
                if (mIReceiveMatchMessageCallBack != null && checkMessageRoomIdIsMatch(message.getTargetId())) {
                    mIReceiveMatchMessageCallBack.MessageCallBack(message.getUId(), textMessage.getContent());
                }
                // 主播信息通知
                if (String.valueOf(PushUtils.getInstance().getLiveGlobalRoomId()).equals(message.getTargetId())) {
                    if (mIReceiveAnchorInfoMessageCallBack != null) {
                        mIReceiveAnchorInfoMessageCallBack.MessageCallBack(message.getTargetId(), textMessage.getContent());
                    }
                }
                // IM推送开关通知
                if (String.valueOf(PushUtils.getInstance().getImGraySwitchRoomId()).equals(message.getTargetId())) {
                    if (mIReceiveImGraySwitchMessageCallBack != null) {
                        mIReceiveImGraySwitchMessageCallBack.MessageCallBack(message.getTargetId(), textMessage.getContent());
                    }
                }
                // 域名更新消息
                if (String.valueOf(PushUtils.getInstance().getDomainUpdateRoomId()).equals(message.getTargetId())) {
                    if (mIReceiveDomainUpdateMessageCallBack != null) {
                        mIReceiveDomainUpdateMessageCallBack.MessageCallBack(message.getTargetId(), textMessage.getContent());
                    }
                }
                // 会员等级变更消息
                if (String.valueOf(PushUtils.getInstance().getMemberLevelRoomId()).equals(message.getTargetId())) {
                    if (mIReceiveMemberMessageCallBack != null) {
                        mIReceiveMemberMessageCallBack.MessageCallBack(message.getTargetId(), textMessage.getContent());
                    }
                }
                // 活动变更消息
                if (String.valueOf(PushUtils.getInstance().getActiveSwitchRoomId()).equals(message.getTargetId())) {
                    if (mActiveMessageCallBack != null) {
                        mActiveMessageCallBack.MessageCallBack(message.getTargetId(), textMessage.getContent());
                    }
                }
            }
        }
    };
    /**
     * 消息监听
     */
    private OnReceiveMessageWrapperListener onReceiveMessageListener = new OnReceiveMessageWrapperListener() {

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            Logan.d(TAG,"聊天室/Receive","融云收到消息/");
            // 聊条对话
            if (message.getContent() instanceof TextMessage &&
                    !String.valueOf(mMatchPushRoomId).equals(message.getTargetId()) && IMUtils.getInstance().isJoinedRoom(message.getTargetId())) {
                TextMessage textMessage = (TextMessage) message.getContent();
                ScoreLogUtils.writeChatLog(message.getUId(), textMessage.getContent());
                if (mIReceiveChatMessageCallBack != null) {
                    // A null ChatMsgBody from the handler is dropped without notifying the
                    // callback.
                    ChatMsgBody chatMsgBody = IMChatMsgHandler.getChatMsgBodyByRyMessage(message);
                    if (chatMsgBody != null) {
                        // Guards the toString log so that an exception there does not stop the
                        // delivery below.
                        try {
                            Logan.d(TAG,"聊天室/Receive","融云收到消息/content="+chatMsgBody.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mIReceiveChatMessageCallBack.MessageCallBack(chatMsgBody);
                    }
                }
            }
            // This content-type chain only logs. It runs for every message, including those
            // already passed on above.
            if (message.getContent() instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) message.getContent();
                Logan.d(TAG, TimeUtils.getDateFormat(message.getSentTime(), new SimpleDateFormat(BaseCommonConstant.Java_Long_Time_Format_H_M_S)) + "-收到文本消息: " + textMessage.getContent());
            } else if (message.getContent() instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) message.getContent();
                Logan.d(TAG, "收到图片消息, Uri --> " + imageMessage.getThumUri() + "\n");
            } else if (message.getContent() instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                Logan.d(TAG, "收到语音消息,Uri --> " + voiceMessage.getUri());
                Logan.d(TAG, "语音消息时长: " + voiceMessage.getDuration() + "\n");
            } else if (message.getContent() instanceof FileMessage) {//文件消息
                FileMessage fileMessage = (FileMessage) message.getContent();
                Logan.d(TAG, "服务端 Uri --> " + fileMessage.getFileUrl() + "\n");
            } else if (message.getContent() instanceof CustomizeMessage) {//自定义消息
                CustomizeMessage customizeMessage = (CustomizeMessage) message.getContent();
                Logan.d(TAG, "成功发送自定义消息，它的时间戳: " + customizeMessage.getSendTime());
                Logan.d(TAG, "自定义消息的内容: " + customizeMessage.getContent() + "\n");
            }
            // Updated for every message this listener receives, whatever its room or type.
            setLastMessageId(message.getMessageId());//记录最后一条消息ID
        }
    };

    /**
     * Builds a new RyGetPushRoomId for each check and delegates the room id match to it.
     */
    public static boolean checkMessageRoomIdIsMatch(String roomId) {
        return new RyGetPushRoomId().checkRoomIdIsMatch(roomId);
    }

}

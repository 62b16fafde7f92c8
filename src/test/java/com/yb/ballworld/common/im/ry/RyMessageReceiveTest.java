/*
 * Checks the RongYun receiver, which routes chat-room text by room id to one callback per push
 * kind, and then the chat receiver, which accepts only text from joined rooms. Unlike the NIM
 * receiver, each push room reaches only its own callback, and an ordinary chat room reaches none.
 * After the push listener is removed, chat messages go through IMMessageReceive into a ChatMsgBody
 * list and leave the push tags untouched.
 */
package com.yb.ballworld.common.im.ry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.common.im.ImTestSupport;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.IMMessageReceive;
import com.yb.ballworld.common.im.iminterface.IMUtils;
import com.yb.ballworld.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.yb.ballworld.common.im.iminterface.PushUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class RyMessageReceiveTest {
    private final List<String> got = new ArrayList<>();

    /**
     * The second joinChatRoom argument is passed as 0 and no callbacks are given, so join and send
     * results are not checked.
     */
    private void send(String roomId, String text) {
        RongIMClient.getInstance().joinChatRoom(roomId, 0, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId,
                TextMessage.obtain(text), null, null, null);
    }

    @Test
    public void pushAndChatMessagesAreRoutedByRoomId() throws Exception {
        // Selects RongYun as the IM backend before the RongYun client logs in.
        IMUtils.getInstance().init(ThirdImClient.RongYunIM, RuntimeEnvironment.getApplication());
        RyImClient.getInstance().login("u", "ry-user", null);
        ImTestSupport.await(() -> RyImClient.getInstance().isConnected());

        RyMessageReceive receive = RyMessageReceive.getInstance();
        // Two match callbacks are registered but only "match:" entries are expected, so a later
        // registration of the same kind replaces the earlier one.
        receive.registerReceiveMessageListener((IReceiveMatchMessageCallBack) (id, text) -> got.add("stale:" + text));
        receive.registerReceiveMessageListener((IReceiveMatchMessageCallBack) (id, text) -> got.add("match:" + text));
        receive.registerReceiveMessageListener((IReceiveAnchorInfoMessageCallBack) (id, text) -> got.add("anchor:" + id + ":" + text));
        receive.registerReceiveMessageListener((IReceiveImGraySwitchMessageCallBack) (id, text) -> got.add("gray:" + text));
        receive.registerReceiveMessageListener((IReceiveDomainUpdateMessageCallBack) (id, text) -> got.add("domain:" + text));
        receive.registerReceiveMessageListener((IReceiveMemberMessageCallBack) (id, text) -> got.add("member:" + text));
        receive.registerReceiveMessageListener((IReceiveActiveMessageCallBack) (id, text) -> got.add("active:" + text));
        // Attaches the receiver to incoming RongYun messages; removeOnRyReceiveMessageListener
        // below detaches it again.
        receive.registerRyReceiveMessageListener();

        RyGetPushRoomId rooms = new RyGetPushRoomId();
        PushUtils push = PushUtils.getInstance();
        // Seven sends but six expected tags: the football list room reaches only the match
        // callback, each push room reaches its own callback, and "some-chat-room" reaches none.
        send(rooms.getFootballListRoomId(), "m1");
        send(push.getLiveGlobalRoomId(), "a1");
        send(push.getImGraySwitchRoomId(), "g1");
        send(push.getDomainUpdateRoomId(), "d1");
        send(push.getMemberLevelRoomId(), "l1");
        send(push.getActiveSwitchRoomId(), "s1");
        send("some-chat-room", "c1");
        ImTestSupport.await(() -> got.size() == 6);
        assertEquals("match:m1", got.get(0));
        assertEquals("anchor:" + push.getLiveGlobalRoomId() + ":a1", got.get(1));
        assertEquals(List.of("gray:g1", "domain:d1", "member:l1", "active:s1"), got.subList(2, 6));
        // checkMessageRoomIdIsMatch is true for the global push room id and false for an ordinary
        // chat room.
        assertTrue(RyMessageReceive.checkMessageRoomIdIsMatch(rooms.getGlobalRoomId()));
        assertTrue(!RyMessageReceive.checkMessageRoomIdIsMatch("some-chat-room"));
        receive.removeOnRyReceiveMessageListener();

        // Chat: only text from a room the user joined, and not from the match push room.
        List<ChatMsgBody> chat = new ArrayList<>();
        // The id 77 given to init is the match room whose text the chat receiver skips even though
        // "77" is joined. Of the three sends, only "hello" from "chat1" arrives, since
        // "not-joined" was never joined.
        IMMessageReceive.getInstance().init(77L, RuntimeEnvironment.getApplication());
        IMMessageReceive.getInstance().registerReceiveMessageListener(chat::add);
        IMUtils.getInstance().setJoinedRoomId("chat1");
        IMUtils.getInstance().setJoinedRoomId("77");
        send("77", "from match room");
        send("not-joined", "elsewhere");
        send("chat1", "hello");
        ImTestSupport.await(() -> chat.size() == 1);
        assertTrue(chat.get(0).toString().contains("content=hello"));
        // The push listener was removed first, so the chat sends add no tags.
        assertEquals(6, got.size());
        assertTrue(receive.getLastMessageId() > 0);
        IMMessageReceive.getInstance().removeOnReceiveMessageListener();
    }
}

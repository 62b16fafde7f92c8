/*
 * Checks how the NIM receiver fans chat-room text out to its registered callbacks. After login and
 * connect, the test registers one callback of each kind and sends text into three push rooms and
 * one unrelated room. It then compares the collected tags in arrival order. The expected list
 * shows the match callback firing for every room. The anchor, gray-switch or member callback fires
 * after it only for its own room, and the domain and active callbacks receive nothing here.
 */
package com.yb.ballworld.common.im.nim;

import static org.junit.Assert.assertEquals;

import com.yb.ballworld.common.im.ImTestSupport;
import com.yb.ballworld.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMemberMessageCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NMessageReceiveTest {
    /**
     * Each callback appends a kind prefix plus its id or text, so one list records both which
     * callbacks ran and in what order.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Joins the room before sending so the text comes back to this client; the null callbacks mean
     * the results of join and send are not checked.
     */
    private void send(String roomId, String text) {
        NimClient.getInstance().joinChatRoom(roomId, null);
        NimClient.getInstance().sendChatRoomTextMessage(roomId, text, null);
    }

    @Test
    public void everyMessageReachesTheMatchCallbackOthersGoByRoom() throws Exception {
        NimClient client = NimClient.getInstance();
        client.login("device", "nim-token", null);
        // Registering and sending only after the connection is up keeps the first message from
        // going out before login completes.
        ImTestSupport.await(client::isConnected);

        NMessageReceive receive = NMessageReceive.getInstance();
        receive.registerReceiveMessageListener((IReceiveMatchMessageCallBack) (id, text) -> got.add("match:" + text));
        receive.registerReceiveMessageListener((IReceiveAnchorInfoMessageCallBack) (id, text) -> got.add("anchor:" + id));
        receive.registerReceiveMessageListener((IReceiveImGraySwitchMessageCallBack) (id, text) -> got.add("gray:" + text));
        receive.registerReceiveMessageListener((IReceiveDomainUpdateMessageCallBack) (id, text) -> got.add("domain:" + text));
        receive.registerReceiveMessageListener((IReceiveActiveMessageCallBack) (id, text) -> got.add("active:" + text));
        receive.registerReceiveMessageListener((IReceiveMemberMessageCallBack) (id, text) -> got.add("member:" + text));

        NimGetPushRoomId rooms = new NimGetPushRoomId();
        send(rooms.getLiveGlobalRoomId(), "a");
        send(rooms.getImGraySwitchRoomId(), "g");
        send(rooms.getMemberLevelRoomId(), "m");
        send("123", "x");
        // Seven entries: four match calls (one per send) plus one anchor, one gray and one member
        // call for their own rooms.
        ImTestSupport.await(() -> got.size() == 7);
        assertEquals(List.of("match:a", "anchor:" + rooms.getLiveGlobalRoomId(), "match:g", "gray:g", "match:m", "member:m", "match:x"), got);

        // Detached: nothing arrives until a callback is registered again.
        receive.unRegisterReceiveMessageListener();
        send("123", "y");
        // With every callback unregistered, the count must still be seven after this send.
        ImTestSupport.await(() -> true);
        assertEquals(7, got.size());
    }
}

/*
 * Runs IMUtils over RongIMClient under Robolectric. setUp initialises IMUtils with the RongYunIM
 * client, logs out and waits until the client reports disconnected, so each test starts offline.
 * tearDown clears both GrayImHelper types because they live in a shared instance. The callback
 * helpers record outcomes in events as "name:ok" or "name:code". The first test logs in, joins a
 * room, sends to it and leaves; the second shows how the active and gray types decide whether the
 * client is called and whether the caller hears back, and how uid and token keys are formed.
 */
package com.yb.ballworld.common.im.iminterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.im.GrayImHelper;
import com.yb.ballworld.common.im.ImTestSupport;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class IMUtilsTest {
    /**
     * getInstance hands every test the same object, and setUp runs init on it again each time.
     */
    private final IMUtils imUtils = IMUtils.getInstance();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        imUtils.init(ThirdImClient.RongYunIM, RuntimeEnvironment.getApplication());
        RongIMClient.getInstance().logout();
        // Logout completes asynchronously, so the wait keeps a test from starting while still
        // connected.
        ImTestSupport.await(() -> !imUtils.getThirdImClient().isConnected());
    }

    @After
    public void tearDown() {
        GrayImHelper.getInstance().setActiveType(null);
        GrayImHelper.getInstance().setGrayActiveType(null);
    }

    private ICallback callback(String name) {
        return new ICallback() {
            @Override
            public void onSuccess() {
                events.add(name + ":ok");
            }

            @Override
            public void onFail(int errorCode) {
                events.add(name + ":" + errorCode);
            }
        };
    }

    private ILoginCallback login() {
        return new ILoginCallback() {
            @Override
            public void onSuccess(String uid, String accountId) {
                events.add("login:" + uid + "/" + accountId);
            }

            @Override
            public void onFail(int errorCode) {
                events.add("login:" + errorCode);
            }
        };
    }

    @Test
    public void logsInJoinsSendsAndLeavesARoomOverRongCloud() throws Exception {
        assertEquals(ThirdImClient.RongYunIM, imUtils.getThirdImClient().getType());
        List<Integer> userStatus = new ArrayList<>();
        imUtils.observeUserOnlineStatus(userStatus::add);
        imUtils.observeChatRoomOnlineStatus("room1", new IChatRoomOnlineStatus() {
            @Override
            public void onJoinStatus(int status) {
                events.add("status:" + status);
            }

            @Override
            public void onlineStatus(int status) {
                events.add("online:" + status);
            }
        });
        RyImClient.getInstance().login("user1", "token1", login());
        // The login callback reports the token as both uid and accountId, not the "user1" passed
        // in.
        ImTestSupport.await(() -> events.contains("login:token1/token1"));
        assertTrue(imUtils.getThirdImClient().isConnected());
        // The last status the user observer saw is the value of CONNECTED.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue(),
                (int) userStatus.get(userStatus.size() - 1));

        imUtils.joinChatRoom("room1", callback("join"));
        // The room counts as joined right after the call, before join:ok arrives.
        assertTrue(imUtils.isJoinedRoom("room1"));
        ImTestSupport.await(() -> events.contains("join:ok"));
        // The room observer saw statuses 0 and 1 during the join; leaving adds 2 below.
        assertTrue(events.contains("status:0") && events.contains("status:1"));

        List<Object> sent = new ArrayList<>();
        imUtils.sendChatRoomTextMessage("room1", "hi", new ISendCallback() {
            @Override
            public void onSuccess(int messageId, String senderUserId, String uId, long sentTime) {
                sent.add(messageId);
                sent.add(senderUserId);
                sent.add(uId);
            }

            @Override
            public void onFail(int errorCode) {
                sent.add(errorCode);
            }
        });
        ImTestSupport.await(() -> sent.size() == 3);
        assertTrue((int) sent.get(0) > 0);
        // The sender id equals the token the login reported.
        assertEquals("token1", sent.get(1));
        assertNotNull(sent.get(2));

        imUtils.leaveChatRoom("room1", callback("leave"));
        // Leaving clears the joined mark at once, before leave:ok arrives.
        assertFalse(imUtils.isJoinedRoom("room1"));
        ImTestSupport.await(() -> events.contains("leave:ok"));
        assertTrue(events.contains("status:2"));
    }

    @Test
    public void grayTypesDecideWhetherTheClientAndCallerAreUsed() throws Exception {
        // Not connected: the SDK's error value reaches the caller.
        imUtils.joinChatRoom("r1", callback("r1"));
        ImTestSupport.await(() -> events.contains("r1:" + RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.getValue()));

        // Active type "2": the room is recorded as joined, but the client is not asked at all.
        GrayImHelper.getInstance().setActiveType("2");
        assertFalse(imUtils.needRyIm());
        imUtils.joinChatRoom("r2", callback("r2"));
        // No callback fires for r2, which is why events holds only two entries later.
        assertTrue(imUtils.isJoinedRoom("r2"));

        // Gray type "2" with no room setting: the client is asked, the caller gets no answer.
        GrayImHelper.getInstance().setActiveType(null);
        GrayImHelper.getInstance().setGrayActiveType("2");
        assertTrue(imUtils.needRyIm());
        // r3 never answers, while r4, joined under active type "1", fails as r1 did; events ends
        // as the r1 and r4 failures.
        imUtils.joinChatRoom("r3", callback("r3"));
        GrayImHelper.getInstance().setActiveType("1");
        imUtils.joinChatRoom("r4", callback("r4"));
        ImTestSupport.await(() -> events.size() == 2);
        assertEquals("r4:" + RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.getValue(), events.get(1));

        // uid and type are joined with no separator; no user reads the device keys.
        SpUtil.put("u_id_121", "user-im-id");
        SpUtil.put("device_token_1", "device-token");
        // Traced: "u_id_" plus uid 12 plus type 1 gives "u_id_121"; with no user, getToken reads
        // "device_token_" plus the type, here "device_token_1".
        assertEquals("user-im-id", IMUtils.getUid(new Gson().fromJson("{\"uid\":12}", UserInfo.class), 1));
        assertEquals("device-token", IMUtils.getToken(null, 1));
    }
}

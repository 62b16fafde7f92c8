/*
 * Checks ChannelInfoManager, a singleton whose state persists between tests, so setUp clears its
 * cached bean. getChatUrl posts for the channel info and passes the chat URL and serviceType to
 * the CallbackWithStatus. It stores the switches, the QQ service and the watermark in preferences
 * and raises the home-anchor refresh event on LiveEventBus. A cached bean with serviceType 1
 * answers later calls without a request. getPaySwitch sets the recharge flag from the server's
 * boolean.
 */
package com.yb.ballworld.manager;

import static com.yb.ballworld.common.manager.MgrTestSupport.idle;
import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.manager.MgrTestSupport;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoManagerTest {
    private MockWebServer server;
    private final List<String> calls = new ArrayList<>();
    private final CallbackWithStatus callback = new CallbackWithStatus() {
        @Override
        public void onSuccess(String content, Integer serviceType) {
            calls.add(content + " " + serviceType);
        }

        @Override
        public void onErr(Integer code, String msg) {
            calls.add("error " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = MgrTestSupport.startServer();
        // Clears any bean cached by an earlier test so getChatUrl has to make a request.
        ChannelInfoManager.INSTANCE.setBean(null);
    }

    @After
    public void tearDown() throws Exception {
        MgrTestSupport.stop(server);
    }

    @Test
    public void channelInfoIsFetchedStoredAndServedFromCache() throws Exception {
        List<Boolean> refreshed = new ArrayList<>();
        // observeForever needs no lifecycle owner; every posted refresh value is added to the
        // list.
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observeForever(refreshed::add);
        // Before any response, the active-user switch reads true.
        assertTrue(ChannelInfoManager.INSTANCE.getActiveUserSwitch());
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"echatUrl\":\"http://chat/1\",\"serviceType\":1,"
                + "\"qqService\":\"10001\",\"markLogo\":\"http://img/mark.png\",\"activeUserSwitch\":false,\"forceLoginSwitch\":false}}"));
        ChannelInfoManager.INSTANCE.getChatUrl(callback);
        idleMain();
        assertEquals("POST /live-product/anonymous/v1/get/channel/info",
                server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals(List.of("http://chat/1 1"), calls);
        // getBoolean is called with a true default, so reading false proves the value was written.
        assertFalse(AndroidSpUtils.getBoolean("sp_force_login_switch", true));
        assertFalse(ChannelInfoManager.INSTANCE.getActiveUserSwitch());
        assertEquals("10001", AndroidSpUtils.getString("SP_QQ_SERVICE", ""));
        assertEquals("http://img/mark.png", SpUtil.getString("SP_Water_Mark"));
        // The refresh event is checked only after the loopers have run for 2000 ms.
        idle(2_000);
        assertEquals(List.of(true), refreshed);

        // Cached with serviceType 1: answered without a request.
        ChannelInfoManager.INSTANCE.getChatUrl(callback);
        assertEquals(1, server.getRequestCount());
        assertEquals(2, calls.size());

        // No data: an error for the caller, the stored switches stay.
        ChannelInfoManager.INSTANCE.setBean(null);
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":null}"));
        ChannelInfoManager.INSTANCE.getChatUrl(callback);
        idleMain();
        // Null data reaches the caller as onErr with code -1.
        assertEquals("error -1", calls.get(2));
        // The earlier stored false survives the failed load.
        assertFalse(AndroidSpUtils.getBoolean("sp_force_login_switch", true));
    }

    @Test
    public void rechargeEntryOpensOnlyWhenTheServerSaysSo() throws Exception {
        // Recharge is closed until a response says otherwise.
        assertFalse(ChannelInfoManager.INSTANCE.isOpenRecharge());
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":false}"));
        ChannelInfoManager.INSTANCE.getPaySwitch();
        idleMain();
        assertEquals("/qiutx-usercenter/get/user/recharge/open", server.takeRequest().getPath());
        // A false answer keeps the entry closed.
        assertFalse(ChannelInfoManager.INSTANCE.isOpenRecharge());
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":true}"));
        ChannelInfoManager.INSTANCE.getPaySwitch();
        idleMain();
        assertTrue(ChannelInfoManager.INSTANCE.isOpenRecharge());
    }
}

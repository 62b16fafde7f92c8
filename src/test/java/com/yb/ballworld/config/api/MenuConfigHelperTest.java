/*
 * Checks that the MenuConfigHelper singleton loads menu visibility switches from the server and
 * answers later queries from them. load() queues one response and calls init(), and the switches
 * are read right after, which relies on init() finishing against the mock within that call. Each
 * load replaces all previous answers. Ids the server did not send fall back to the caller's
 * default, except BaseConfig.isShowById, which answers true for them under this channel.
 */
package com.yb.ballworld.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;
import com.yb.ballworld.config.anchor.AnchorDetailConfig;
import com.yb.ballworld.config.index.IndexConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuConfigHelperTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    private void load(String data) {
        // init() is called right after queueing, so each load consumes exactly one response.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":" + data + "}"));
        MenuConfigHelper.getInstance().init();
    }

    @Test
    public void switchesLoadFromTheServerAndAnswerWithTheirDefaults() throws Exception {
        MenuConfigHelper helper = MenuConfigHelper.getInstance();
        // isView "1" and "true" both count as shown, and "0" counts as hidden.
        load("{\"isViewPicture\":\"1\",\"list\":[{\"id\":\"3\",\"isView\":\"1\"},"
                + "{\"id\":\"237\",\"isView\":\"0\"},{\"id\":\"238\",\"isView\":\"true\"}]}");
        assertEquals("/qiutx-support/v2/support/menu/list?channelCode=F0&version=1.0.0&clientType=1",
                server.takeRequest().getPath());
        // A successful load marks the helper as having a config.
        assertTrue(helper.hasConfigFile());
        assertTrue(IndexConfig.isShow());
        assertFalse(AnchorDetailConfig.isShow());
        assertFalse(AnchorDetailConfig.isShowScoreDataBtn());
        assertTrue(helper.isShow(ConfigId.getwelcome()));
        // Absent ids answer the default, which the F0 channel turns to true.
        assertTrue(AnchorDetailConfig.isShowChatFragment());
        // For the absent id 999, helper.isShow keeps the false default, while
        // BaseConfig.isShowById returns true.
        assertFalse(helper.isShow("999", false));
        assertTrue(BaseConfig.isShowById("999", false));

        // A new load replaces the previous answers.
        load("{\"list\":[{\"id\":\"3\",\"isView\":\"0\"}]}");
        assertFalse(IndexConfig.isShow());
        // "{}" has no list, so every earlier answer is dropped: IndexConfig falls back to true and
        // the plain default false applies to id 3.
        load("{}");
        assertTrue(IndexConfig.isShow());
        assertFalse(helper.isShow("3", false));
    }
}

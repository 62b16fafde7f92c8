/*
 * Covers three helpers that share app-wide state. The first is the green-stream filter, which is
 * on by default and follows the server's notGreenLive and isShielded flags plus the stored
 * active-user switch. The second is the active-status counter, which adds viewing time for a new
 * user while living and resets after a long gap. The third is the video-live request signer. Each
 * test starts with a mock server and a logged-out user, and the singletons carry their state
 * between calls.
 */
package com.yb.ballworld.utils;

import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.yb.ballworld.common.api.ResourceConfigApi;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.manager.MgrTestSupport;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.utils.VidLiveUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenFilterAndActiveStatusTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Gives a fresh mock server for the filter query and clears any logged-in user left by an
        // earlier test.
        server = MgrTestSupport.startServer();
        MgrTestSupport.logout();
    }

    @After
    public void tearDown() throws Exception {
        MgrTestSupport.stop(server);
    }

    /**
     * Builds one AnchorInfo per value with isGreenLive set to it; 1 marks a green stream.
     */
    private static List<AnchorInfo> anchors(int... green) {
        List<AnchorInfo> list = new ArrayList<>();
        for (int g : green) {
            AnchorInfo anchor = new AnchorInfo();
            anchor.setIsGreenLive(g);
            list.add(anchor);
        }
        return list;
    }

    @Test
    public void greenFilterFollowsTheServerAndTheSwitches() throws Exception {
        // On by default: only green streams (1) stay.
        assertEquals(2, GreenAnchorFillerUtil.INSTANCE.optListByGreen(anchors(1, 0, 1, 2)).size());
        // Seven entries alternate 1, 0, 1, 0, …, so indices 0, 2, 4 and 6 are green and four are
        // kept.
        List<LiveDetailRecommendEntity> recommended = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LiveDetailRecommendEntity entity = new LiveDetailRecommendEntity();
            entity.setIsGreenLive(i % 2 == 0 ? 1 : 0);
            recommended.add(entity);
        }
        assertEquals(4, GreenAnchorFillerUtil.INSTANCE.optListByGreenLiveDetailRecommend(recommended).size());

        // notGreenLive 1 with isShielded 0 turns the filter off. After the query, all four anchors
        // stay, including the one marked 2.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"notGreenLive\":1,\"isShielded\":0}}"));
        GreenAnchorFillerUtil.INSTANCE.httpGreenLiveQuery();
        idleMain();
        // The request was already sent during the idle, so takeRequest returns at once. The path
        // pins the query endpoint.
        assertEquals("/qiutx-support/active/user/notGreenLiveQuery", server.takeRequest().getPath());
        assertFalse(GreenAnchorFillerUtil.INSTANCE.getNeedFilterStatus());
        assertEquals(4, GreenAnchorFillerUtil.INSTANCE.optListByGreen(anchors(1, 0, 1, 2)).size());

        // The channel's active-user switch off turns the filter off; shielded forces it on.
        GreenAnchorFillerUtil.INSTANCE.setNeedFilterStatus(true);
        // Storing the active-user switch as false makes the getter return false even though it was
        // just set true, so the getter depends on the switch and not only on the stored flag.
        AndroidSpUtils.put("SP_Active_User_Switch", false);
        assertFalse(GreenAnchorFillerUtil.INSTANCE.getNeedFilterStatus());
        // isShielded 1 forces the filter back on, despite notGreenLive 1 and the switch still
        // being off.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"notGreenLive\":1,\"isShielded\":1}}"));
        GreenAnchorFillerUtil.INSTANCE.httpGreenLiveQuery();
        idleMain();
        assertTrue(GreenAnchorFillerUtil.INSTANCE.getNeedFilterStatus());
    }

    @Test
    public void activeStatusCountsNewUsersWatchingAndResetsAfterAGap() {
        List<Boolean> notices = new ArrayList<>();
        // Collects every active-anchor notice so the test can check that exactly one is posted.
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observeForever(notices::add);
        ActiveStatusManager manager = ActiveStatusManager.INSTANCE;
        // Starts a viewing session. With no user set, the first tick adds no time.
        manager.entryInit();
        manager.setLiving(true);
        manager.addTime();
        assertEquals(0, manager.getHadTime());

        // Time counts only for a user marked as new (isNewUser 1).
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":3,\"isNewUser\":1}", UserInfo.class));
        // 240 ticks of 10 seconds each give 2400, the total expected under
        // SP_Look_Time_Live_Active_Status. Reaching it sets isOkCondition and posts a single true
        // notice.
        for (int i = 0; i < 240; i++) {
            manager.addTime();
        }
        idleMain();
        assertTrue(manager.isOkCondition());
        assertEquals(2400, SpUtil.getInt("SP_Look_Time_Live_Active_Status"));
        assertEquals(List.of(true), notices);

        // Moving the last-tick stamp back more than 300000 ms makes the next tick start over:
        // hadTime becomes 10, one tick's worth, and the condition clears.
        SpUtil.put("live_last_time_tag", System.currentTimeMillis() - 300_001);
        manager.addTime();
        assertEquals(10, manager.getHadTime());
        assertFalse(manager.isOkCondition());
        // Ends the living state on the shared singleton.
        manager.setLiving(false);
    }

    @Test
    public void videoLiveParamsAreSortedAndSigned() throws Exception {
        // The LinkedHashMap keeps the insertion order b, c, a, so the "a=1&b=2" output shows a
        // sort. The empty value of c is dropped.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "2");
        params.put("c", "");
        params.put("a", "1");
        VidLiveUtil util = new VidLiveUtil();
        assertEquals("a=1&b=2", util.paramsMapToString(params));
        // The expected signature is the SHA-1 hex of the MD5 hex of the query with "&key=" and the
        // configured video app key appended.
        String key = ResourceConfigApi.getNewResourceConfig().getNo2VideoAppkey();
        assertEquals(hex("SHA-1", hex("MD5", "a=1&b=2&key=" + key)), util.sign("a=1&b=2"));
    }

    /**
     * Hex of a digest, padded to twice its byte count. BigInteger drops leading zeros, and the
     * %0Nx width puts them back, so a 16-byte MD5 always gives 32 characters. The text is encoded
     * with the default charset.
     */
    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes());
        return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
    }
}

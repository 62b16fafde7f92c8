/*
 * Drives LiveHttpApi against a LiveServer that is set up per path with ok data, a raw body or an
 * HTTP status, and whose recorded requests are taken back by path. The tests check the rules the
 * live API applies to parsed answers: the three-way live-detail merge, lucky-box summaries,
 * gift-list caching, date-keyed match sections, the choice of recall endpoint, appointment flags,
 * registration-gift lookup and failure routing. Each result is gathered in a Got, whose scope() or
 * life() is handed to the API and whose data, code, msg and success are read after
 * LiveServer.idle. LiveHttpApi.liveType, DebugUtils.isSuspectDevice and
 * UserResourceRepository.instance are static, so tests set or reset them explicitly.
 */
package com.yb.ballworld.common.api.httpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.baselib.data.Gift;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorScheduleInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.data.MatchAppointment;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationEntity;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.baselib.data.live.data.response.HotMatchResponse;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.httpapi.LiveServer.Got;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the live jobs rest on: merges, summaries, caches, parsers and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpApiRulesTest {
    private static final String BASIC = "/live-product/anonymous/v1/room/basic/info";
    private static final String ROOM = "/live-product/anonymous/v1/room/pull/info";
    private static final String RECOMMEND = "/live-product/anonymous/v2/room/recommend/info";
    private LiveServer s;
    private final LiveHttpApi api = new LiveHttpApi();

    @Before
    public void setUp() throws Exception {
        s = new LiveServer();
        // Nulled so that no test starts with user resources left by another; the appointment test
        // relies on the first call seeing none.
        UserResourceRepository.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Reset because the detail test sets the flag, and while it is set getLiveDetailV4 also
        // sends an emulator report.
        DebugUtils.isSuspectDevice = false;
        s.stop();
    }

    /**
     * Basic, room and recommend answers are combined into one LiveDetailEntityV4, and basic's
     * liveType is copied into the static LiveHttpApi.liveType. With the suspect-device flag set, a
     * report with the anchor id also goes out. That report carries liveType "0" rather than the 3
     * just merged.
     */
    @Test
    public void liveDetailV4MergesThreeRequestsWithFallbacks() throws Exception {
        s.ok(BASIC, "{\"liveType\":3,\"liveTitle\":\"t1\"}").ok(ROOM, "{\"playUrl\":\"rtmp://s/1\",\"addrMap\":{\"hd_flv\":\"http://s/1.flv\"}}")
                .ok(RECOMMEND, "[{\"isGreenLive\":0},{\"isGreenLive\":1,\"anchorId\":\"a2\"},{\"isGreenLive\":1},{\"isGreenLive\":1},"
                        + "{\"isGreenLive\":1},{\"isGreenLive\":1}]")
                .ok("/qiutx-support/android/emulator/live/data/report", "[]");
        DebugUtils.isSuspectDevice = true;
        Got<LiveDetailEntityV4> got = new Got<>();
        api.getLiveDetailV4("a1", null, "rec", got.scope());
        LiveServer.idle();
        // The record id given to the call is sent as recordId on the basic-info request.
        assertEquals("rec", s.take(BASIC).getRequestUrl().queryParameter("recordId"));
        assertEquals(3, got.data.getBasic().getLiveType());
        assertEquals("t1", got.data.getBasic().getLiveTitle());
        assertEquals("http://s/1.flv", got.data.getRoom().getAddrMap().get("hd_flv"));
        assertEquals(3, LiveHttpApi.liveType);
        // The green filter drops the non-green room and keeps at most four.
        assertEquals(4, got.data.getRecommends().size());
        // Filtering keeps server order: one non-green room and five green ones go in, four come
        // out, and a2 comes first.
        assertEquals("a2", got.data.getRecommends().get(0).getAnchorId());
        JSONObject report = new JSONObject(s.take("/qiutx-support/android/emulator/live/data/report").getBody().readUtf8());
        assertEquals("a1", report.getString("anchorId"));
        assertEquals("0", report.getString("liveType"));

        // Failed parts fall back to empty ones; the static type is left alone.
        DebugUtils.isSuspectDevice = false;
        LiveHttpApi.liveType = 5;
        // Basic fails with HTTP 500, recommend's data is JSON null and room is an empty object.
        // Each part still resolves, so the merge reaches success with no error code.
        s.status(BASIC, 500, "").ok(RECOMMEND, "null").ok(ROOM, "{}");
        Got<LiveDetailEntityV4> fallback = new Got<>();
        api.getLiveDetailV4("a1", null, null, fallback.scope());
        LiveServer.idle();
        assertEquals(0, fallback.data.getBasic().getLiveType());
        assertTrue(fallback.data.getRoom() != null);
        assertTrue(fallback.data.getRecommends().isEmpty());
        // The empty basic from the failed request does not overwrite the static liveType of 5.
        assertEquals(5, LiveHttpApi.liveType);
        assertNull(fallback.code);
    }

    /**
     * Worked example with five entries whose statuses are 1, null, 2, 3 and 3: opentCount and
     * enableCount are 1 each. current is the status-2 box at index 2, and next is the first
     * status-3 box at index 3, flagged isNext. The last box, at index 4, is flagged isLast but not
     * isNext. The null entry keeps its slot, since indexes count past it.
     */
    @Test
    public void luckyBoxSummary() throws Exception {
        s.ok("/live-product/v1/box/list", "[{\"openStatus\":\"1\"},null,{\"openStatus\":\"2\"},{\"openStatus\":\"3\"},"
                + "{\"openStatus\":\"3\"}]");
        Got<LuckyBoxGroup> got = new Got<>();
        api.getLuckyBoxs("u1", got.scope());
        LiveServer.idle();
        LuckyBoxGroup group = got.data;
        assertEquals(1, group.getOpentCount());
        assertEquals(1, group.getEnableCount());
        assertEquals(3, group.getNext().getIndex());
        assertTrue(group.getNext().isNext());
        assertFalse(group.getBoxes().get(4).isNext());
        assertEquals(2, group.getCurrent().getIndex());
        assertTrue(group.getBoxes().get(4).isLast());

        // With a single status-3 box, current and next are the same object.
        s.ok("/live-product/v1/box/list", "[{\"openStatus\":\"3\"}]");
        Got<LuckyBoxGroup> first = new Got<>();
        api.getLuckyBoxs("u1", first.scope());
        // An empty list still yields a group with no boxes, no next and zero counts.
        s.ok("/live-product/v1/box/list", "[]");
        Got<LuckyBoxGroup> empty = new Got<>();
        api.getLuckyBoxs("u1", empty.scope());
        LiveServer.idle();
        assertTrue(first.data.getCurrent() == first.data.getNext());
        assertTrue(empty.data.getBoxes().isEmpty());
        assertNull(empty.data.getNext());
        assertEquals(0, empty.data.getOpentCount());
    }

    /**
     * A liveType of 101 is sent as sportId 7, and the static is rewritten to 7. The gift list is
     * cached after a successful non-empty fetch.
     */
    @Test
    public void giftListRewritesLiveTypeAndCachesAfterSuccess() throws Exception {
        String path = "/live-product/v1/gift/getGiftList";
        s.ok(path, "[{\"giftId\":\"g1\",\"name\":\"Rose\",\"price\":10},{}]");
        LiveHttpApi.liveType = 101;
        Got<List<Gift>> got = new Got<>();
        api.getLiveGiftList(got.scope());
        LiveServer.idle();
        assertEquals("7", s.take(path).getRequestUrl().queryParameter("sportId"));
        assertEquals(7, LiveHttpApi.liveType);
        assertEquals(2, got.data.size());
        assertEquals("Rose", got.data.get(0).getName());
        // The empty {} entry still counts, so both the result and the cache hold 2 gifts.
        assertEquals(2, api.cacheLiveGiftList().size());
        assertEquals(10, api.cacheLiveGiftList().get(0).getPrice());

        // An empty list is not cached; the prefetch also fills the cache.
        s.ok(path, "[]");
        api.getLiveGiftList(new Got<List<Gift>>().scope());
        LiveServer.idle();
        assertEquals(2, api.cacheLiveGiftList().size());
        s.ok(path, "[{},{},{}]");
        // The no-argument overload takes no callback; the cache is filled with no idle before the
        // assertion, so the fetch completes inside the call.
        api.getLiveGiftList();
        assertEquals(3, api.cacheLiveGiftList().size());
    }

    /**
     * The date sections are listed under keys. Each section's finished, going and uncoming match
     * lists are flattened in key order, each match is tagged with its date, and the last match of
     * each date is flagged. d2's matches is an empty string and adds nothing, giving [1@d1, 2@d1,
     * 3@d1!, 4@d3!]. startTime is dropped when any match is found and kept when there are none.
     */
    @Test
    public void matchInfosParseDateKeyedSections() throws Exception {
        String path = "/score/dates";
        s.ok(path, "{\"keys\":[\"d1\",\"d2\",\"d3\"],\"startTime\":\"T\","
                + "\"d1\":{\"finished\":{\"matches\":[{\"matchId\":\"1\"}]},\"going\":{\"matches\":[]},"
                + "\"uncoming\":{\"matches\":[{\"matchId\":\"2\"},{\"matchId\":\"3\"}]}},"
                + "\"d2\":{\"going\":{\"matches\":\"\"}},\"d3\":{\"uncoming\":{\"matches\":[{\"matchId\":\"4\"}]}}}");
        Got<MatchInfoGroup> got = new Got<>();
        // getMatchInfos takes a full URL, so the base URL is prefixed to the path.
        api.getMatchInfos(BaseHttpApi.getBaseUrl() + path, null, got.scope());
        LiveServer.idle();
        List<String> seen = new ArrayList<>();
        for (MatchInfo m : got.data.getMatchInfos()) {
            seen.add(m.getMatchId() + "@" + m.getMatchDate() + (m.isLast() ? "!" : ""));
        }
        assertEquals("[1@d1, 2@d1, 3@d1!, 4@d3!]", seen.toString());
        assertNull(got.data.getStartTime());

        // With no match at all, the start time is the empty state.
        s.ok(path, "{\"keys\":[\"d1\"],\"d1\":{},\"startTime\":\"T\"}");
        Got<MatchInfoGroup> none = new Got<>();
        api.getMatchInfos(BaseHttpApi.getBaseUrl() + path, null, none.scope());
        LiveServer.idle();
        assertTrue(none.data.getMatchInfos().isEmpty());
        assertEquals("T", none.data.getStartTime());
    }

    /**
     * One message id with count 1 goes to recallChatRoom with msgId, and sentTime is filled with
     * the current time because the caller passed "". Otherwise the batch "/user" endpoint gets
     * msgIds and the caller's sentTime, 99 here.
     */
    @Test
    public void recallUsesTheSingleEndpointOnlyForOneMessage() throws Exception {
        s.ok("/live-product/v2.0/chat/recallChatRoom", "\"one\"").ok("/live-product/v2.0/chat/recallChatRoom/user", "\"many\"");
        Got<String> one = new Got<>();
        Got<String> none = new Got<>();
        long before = System.currentTimeMillis();
        api.deleteChatMsg("ad", "u1", "r1", "m1", 1, "", one.scope());
        api.deleteChatMsg("ad", "u1", "r1", "", 0, "99", none.scope());
        LiveServer.idle();
        RecordedRequest single = s.take("/live-product/v2.0/chat/recallChatRoom");
        assertEquals("m1", single.getRequestUrl().queryParameter("msgId"));
        assertTrue(Long.parseLong(single.getRequestUrl().queryParameter("sentTime")) >= before);
        RecordedRequest batch = s.take("/live-product/v2.0/chat/recallChatRoom/user");
        assertEquals("", batch.getRequestUrl().queryParameter("msgIds"));
        assertEquals("99", batch.getRequestUrl().queryParameter("sentTime"));
        assertEquals("one", one.data);
        assertEquals("many", none.data);
    }

    /**
     * Matches whose ids are among UserResourceRepository's booked ids are flagged, and a flag the
     * server already set, on 6, stays although 6 is not booked. The flags follow the repository as
     * it was at call time: the cold call, made before the repository was set, leaves 5 unflagged,
     * although both results are delivered after it is set.
     */
    @Test
    public void appointmentPageFlagsBookedMatchesAndNeverClearsFlags() throws Exception {
        String path = "/live-product/anonymous/v2/app/appointment/page";
        s.ok(path, "{\"list\":[{\"matchId\":\"5\"},{\"matchId\":\"6\",\"userIsAppointment\":true},{\"matchId\":\"7\"}]}");
        Got<MatchAppointment> cold = new Got<>();
        api.getAppointmentPage(null, cold.scope());
        UserResources resources = new UserResources();
        resources.setBookMatchIds(new int[]{5, 9});
        UserResourceRepository.instance = resources;
        Got<MatchAppointment> got = new Got<>();
        api.getAppointmentPage(null, got.scope());
        LiveServer.idle();
        assertFalse(cold.data.list.get(0).isUserIsAppointment());
        assertTrue(got.data.list.get(0).isUserIsAppointment());
        assertTrue(got.data.list.get(1).isUserIsAppointment());
        assertFalse(got.data.list.get(2).isUserIsAppointment());
    }

    /**
     * Among the top activities, the first with activityType "2" (b, not c) supplies the rule
     * request's activityId, with userId empty here. Both rule entries, the empty one included, are
     * returned. When no type-2 activity exists the result is an empty list and only the top
     * request is sent, so the request count rises by exactly one.
     */
    @Test
    public void registrationGiftLooksUpTheRulesOfTheFirstType2Activity() throws Exception {
        s.ok("/qiutx-usercenter/activity/top", "[{\"activityType\":\"1\",\"id\":\"a\"},{\"activityType\":\"2\",\"id\":\"b\"},"
                + "{\"activityType\":\"2\",\"id\":\"c\"}]").ok("/qiutx-usercenter/activity/reg/rule", "[{\"activityId\":\"b\",\"amount\":\"8\"},{}]");
        Got<List<LoginGift>> got = new Got<>();
        api.hasRegisterGift(got.scope());
        LiveServer.idle();
        RecordedRequest rule = s.take("/qiutx-usercenter/activity/reg/rule");
        assertEquals("b", rule.getRequestUrl().queryParameter("activityId"));
        assertEquals("", rule.getRequestUrl().queryParameter("userId"));
        assertEquals(2, got.data.size());
        assertEquals("8", got.data.get(0).getAmount());

        s.ok("/qiutx-usercenter/activity/top", "[{\"activityType\":\"1\",\"id\":\"a\"}]");
        int count = s.server.getRequestCount();
        Got<List<LoginGift>> none = new Got<>();
        api.hasRegisterGift(none.scope());
        LiveServer.idle();
        assertTrue(none.data.isEmpty());
        assertEquals(count + 1, s.server.getRequestCount());
    }

    /**
     * Every call gathered in failed hits a path that answers a 401 envelope, through either a
     * scope or a life callback, and must report code 401 and msg "denied". block and inspect hit
     * HTTP failures instead and are checked separately for their 503 and 502 status codes.
     */
    @Test
    public void errorsReachOnFailedThroughTheHandlersAndLambdas() throws Exception {
        String denied = "{\"code\":401,\"msg\":\"denied\"}";
        s.raw("/live-product/v1/package/use", denied).raw("/qiutx-score/score/match/detail/lite", denied)
                .raw("/qiutx-usercenter/v1/wealth/level", denied).raw("/live-product/v1/envelope/give", denied)
                .raw("/qiutx-sms/api/notice/bells/v1/list", denied).raw("/live-product/v1/rooms/index", denied)
                .status("/live-product/v3.0/chat/addBlock", 503, "").status("/qiutx-news/app/prophecy/inspection/comment", 502, "");
        List<Got<?>> failed = new ArrayList<>();
        Got<String> prop = add(failed, new Got<>());
        api.userProp("art", "a1", "c1", prop.life());
        Got<AnchorScheduleInfo> match = add(failed, new Got<>());
        api.getMatchInfo("11", match.life());
        Got<UserWealth> wealth = add(failed, new Got<>());
        api.getUserWealth(wealth.scope());
        Got<String> lucky = add(failed, new Got<>());
        api.sendLuckyPackageList("r1", "c1", "a1", 1, 1, 0, 1, lucky.scope());
        Got<NotificationEntity> notes = add(failed, new Got<>());
        api.getNotificationList(notes.scope());
        Got<HotMatchResponse> index = add(failed, new Got<>());
        api.getLiveIndexData(index.life());
        Got<String> block = new Got<>();
        api.sendBlockUser("ad", "u1", block.scope());
        Got<String> inspect = new Got<>();
        api.inspection("t", "c", inspect.life());
        LiveServer.idle();
        for (Got<?> g : failed) {
            assertFalse(g.success);
            assertEquals(Integer.valueOf(401), g.code);
            assertEquals("denied", g.msg);
        }
        assertEquals(Integer.valueOf(503), block.code);
        assertEquals(Integer.valueOf(502), inspect.code);
    }

    /**
     * Adds got to the list and returns it, so a Got can be declared and registered in one line
     * with its type argument inferred.
     */
    private static <T> Got<T> add(List<Got<?>> list, Got<T> got) {
        list.add(got);
        return got;
    }
}

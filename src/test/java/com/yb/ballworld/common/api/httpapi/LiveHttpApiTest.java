/*
 * Exercises LiveHttpApi end to end against a LiveServer. Each test registers canned answers by
 * path, calls one or more api methods with a Got recorder, and drains the main looper with
 * LiveServer.idle(). It then checks the recorded request (query, JSON or form body, headers) and
 * what reached the callback. Because LiveServer runs the IO scheduler on the calling thread, a
 * request has already reached the server when the api call returns, but results posted to the main
 * thread arrive only after idle(). setUp and tearDown give every test a fresh server and an empty
 * resource repository, so tests share no routes or booked matches.
 */
package com.yb.ballworld.common.api.httpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.ChatUserInfo;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.GiftPointLive;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorScheduleInfo;
import com.yb.ballworld.baselib.data.live.data.entity.Anchor;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorPublish;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionResult;
import com.yb.ballworld.baselib.data.live.data.entity.BetBalance;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyPkg;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationEntity;
import com.yb.ballworld.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.match.ChatTxtColor;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.httpapi.LiveServer.Got;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.score.data.FileDataBean;
import com.yb.ballworld.score.data.MatchItemBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import okhttp3.HttpUrl;
import rxhttp.wrapper.entity.Response;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test per job of LiveHttpApi, each against the mock server as a screen would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpApiTest {
    /**
     * Recreated in every setUp. Its constructor also saves the new server as the current domain,
     * so it must exist before any api call is made.
     */
    private LiveServer s;
    /**
     * One api instance serves every test because each call takes its own callback. The host it
     * reaches comes from the domain that LiveServer saves.
     */
    private final LiveHttpApi api = new LiveHttpApi();

    @Before
    public void setUp() throws Exception {
        s = new LiveServer();
        // Cleared so that resources installed by one test, such as booked match ids, never leak
        // into the next.
        UserResourceRepository.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Also resets the RxJava plugins, which undoes the trampoline IO scheduler installed by
        // the LiveServer constructor.
        s.stop();
    }

    /**
     * Returns the decoded query value, or null when the parameter was not sent at all.
     */
    private static String q(RecordedRequest r, String name) {
        return r.getRequestUrl().queryParameter(name);
    }

    /**
     * Reading the body consumes the recorded buffer, so parse each request only once.
     */
    private static JSONObject json(RecordedRequest r) throws Exception {
        return new JSONObject(r.getBody().readUtf8());
    }

    @Test
    public void homeListsComeFromTheLiveHost() throws Exception {
        // One of the two anchors has isGreenLive 0, yet the test expects both in the list. The
        // recommend list therefore keeps non-green entries, unlike search further down.
        s.ok("/live-product/anonymous/v6/app/live/list", "[{\"isGreenLive\":1,\"nickName\":\"n1\"},{\"isGreenLive\":0}]")
                .ok("/live-product/anonymous/v1/index/banner", "{\"anchorId\":\"a7\"}");
        Got<List<AnchorInfo>> list = new Got<>();
        Got<Anchor> banner = new Got<>();
        api.getRecommendList("2", list.scope());
        // Without an owner the banner is only moved to the main thread.
        api.getAnchorBanner(banner.scope(null));
        // Checked before idle(). The request has already run on the trampoline scheduler, but the
        // banner callback is still queued on the main looper.
        assertFalse(banner.success);
        // Runs every callback queued on the main looper, so the assertions below see the delivered
        // data.
        LiveServer.idle();
        assertEquals("2", q(s.take("/live-product/anonymous/v6/app/live/list"), "liveType"));
        assertEquals(2, list.data.size());
        assertEquals("n1", list.data.get(0).getNickName());
        assertEquals("a7", banner.data.getAnchorId());
    }

    @Test
    public void hotMatchesCarryBookedFlagsAndBookingPostsJson() throws Exception {
        // Marks match 5 as booked. The pool answer lists matches 5 and 6, so only the first item
        // should come back with the appointment flag set.
        UserResources resources = new UserResources();
        resources.setBookMatchIds(new int[]{5});
        UserResourceRepository.instance = resources;
        s.ok("/live-product/anonymous/v1/find/match/pool", "[{\"matchId\":\"5\"},{\"matchId\":\"6\"}]")
                .ok("/qiutx-score/anonymous/v1/app/appointment/add", "\"done\"");
        Got<List<AnchorHotMatch>> hot = new Got<>();
        Got<String> add = new Got<>();
        api.getAnchorHotMatch(hot.scope());
        // Uses a plain ApiCallback, which has neither a scope nor a lifecycle owner.
        api.postAppointmentAdd("5", "a1", add.api());
        LiveServer.idle();

        RecordedRequest pool = s.take("/live-product/anonymous/v1/find/match/pool");
        // The pool query identifies the device by AppUtils.getDeviceId32() and always sends a
        // fixed limit of 30.
        assertEquals(AppUtils.getDeviceId32(), q(pool, "uuId"));
        assertEquals("30", q(pool, "limit"));
        assertTrue(hot.data.get(0).isUserIsAppointment());
        assertFalse(hot.data.get(1).isUserIsAppointment());
        // The booking is posted as a JSON body, not as query parameters. Both ids travel as
        // strings.
        JSONObject body = json(s.take("/qiutx-score/anonymous/v1/app/appointment/add"));
        assertEquals("5", body.getString("matchId"));
        assertEquals("a1", body.getString("anchorId"));
        assertEquals("done", add.data);
    }

    @Test
    public void userResourcesFillTheRepositoryOnlyWhenComplete() throws Exception {
        // The closing brace is left off so that the second half can drop the last field and close
        // the object itself. bookMatchIds contains the non-number "x", and followingAnchors is
        // null.
        String full = "{\"ip\":\"h\",\"blockingByDeviceId\":false,\"blockingByIp\":true,\"blockingLeagueIds\":[1],"
                + "\"bookMatchIds\":[5,\"x\"],\"followingAnchors\":null,\"interestedMatchIds\":[],\"managerOfRooms\":[3],"
                + "\"userRoles\":[\"admin\"]";
        s.ok("/qiutx-usercenter/user/resources", full + "}");
        // No callback is passed, and no idle() follows. The repository is already written when the
        // call returns, because the request runs on the calling thread.
        api.getUserResources();
        UserResources got = UserResourceRepository.instance;
        assertEquals("h", got.getIp());
        assertTrue(got.isBlockingByIp());
        // Worked example: the JSON array [5, "x"] becomes the int array [5, 0], with the
        // non-number read as 0.
        assertEquals("[5, 0]", Arrays.toString(got.getBookMatchIds()));
        assertNull(got.getFollowingAnchors());
        assertEquals("admin", got.getUserRoles()[0]);

        // A missing array aborts the update and keeps the previous instance.
        s.ok("/qiutx-usercenter/user/resources", full.replace(",\"userRoles\":[\"admin\"]", "") + "}");
        api.getUserResources();
        // Compares identity, not equality: the repository must still hold the very object written
        // by the first call.
        assertTrue(got == UserResourceRepository.instance);
    }

    @Test
    public void liveDetailV3SendsOnlyTheGivenParams() throws Exception {
        s.ok("/live-product/anonymous/v3/rooms/liveDetail", "{\"room\":{\"playUrl\":\"p1\"}}");
        Got<LiveDetailEntityV3> got = new Got<>();
        // The third argument is an empty string, and the query is expected to hold only anchorId
        // and currentUserId. An empty value is therefore left out rather than sent blank.
        api.getLiveDetailV3("a1", 9L, "", got.scope());
        LiveServer.idle();
        HttpUrl url = s.take("/live-product/anonymous/v3/rooms/liveDetail").getRequestUrl();
        assertEquals("a1", url.queryParameter("anchorId"));
        assertEquals("9", url.queryParameter("currentUserId"));
        // The TreeSet sorts and de-duplicates the names, so the check does not depend on parameter
        // order.
        assertEquals(Arrays.asList("anchorId", "currentUserId"), new ArrayList<>(new TreeSet<>(url.queryParameterNames())));
        assertEquals("p1", got.data.getRoom().getPlayUrl());
    }

    @Test
    public void roomSideInfo() throws Exception {
        // raw answers have no {code, data} envelope. The assertions show that String callbacks for
        // these paths receive the whole body text.
        s.raw("/live-product/v1/user/watch", "{\"code\":200}")
                .ok("/live-product/v3.0/chat/chatPopup", "{\"userId\":\"u2\",\"nickName\":\"Amy\"}")
                .ok("/live-product/anonymous/getAnchorChatByChannel", "{\"switchStatus\":1}")
                .raw("/live-product/anonymous/rooms/selectInteractive", "{\"code\":\"200\"}");
        Got<String> watch = new Got<>();
        Got<ChatUserInfo> user = new Got<>();
        Got<PrivateChateSwitchEntity> chat = new Got<>();
        Got<LiveAd> ad = new Got<>();
        // The duration 30 is sent as the query parameter second.
        api.getLiveOnlineTime("u1", "a1", 30, watch.scope());
        api.getUserSimpleInfo("u2", "r1", user.scope());
        api.getPrivateChat(chat.api());
        // The private chat switch is not moved to the main thread.
        assertEquals(1, chat.data.getSwitchStatus());
        // selectInteractive answers with code "200" and no data field, which the ad callback turns
        // into a hidden ad.
        api.getLiveAd("a1", ad.scope());
        LiveServer.idle();

        assertEquals("30", q(s.take("/live-product/v1/user/watch"), "second"));
        assertEquals("{\"code\":200}", watch.data);
        assertEquals("r1", q(s.take("/live-product/v3.0/chat/chatPopup"), "roomId"));
        assertEquals("Amy", user.data.getNickName());
        // An ad answer without data hides the ad slot.
        assertTrue(ad.data.isHidden());
        // Registering the path again replaces the earlier answer. This time data is present, so
        // the ad carries its image url.
        s.raw("/live-product/anonymous/rooms/selectInteractive", "{\"code\":\"200\",\"data\":{\"imgUrl\":\"i1\"}}");
        Got<LiveAd> shown = new Got<>();
        api.getLiveAd("a1", shown.scope());
        LiveServer.idle();
        assertEquals("i1", shown.data.getImgUrl());
    }

    @Test
    public void matchInfoForARoom() throws Exception {
        // Saves match 11 as followed for this device. The server then answers focus 0, yet the
        // test expects focus 1, so the locally followed list wins over the server flag.
        FollowedEntity followed = new FollowedEntity();
        followed.setMatchId("11");
        followed.setSportType("1");
        FollowedRepository.saveFollowed4Device(followed, BaseHttpApi.getDeviceId());
        // hostTeamScore and matchTime arrive as numbers but are read back as strings.
        // isReservation 1 shows up as the appointment flag.
        String match = "{\"matchId\":11,\"sportId\":1,\"focus\":0,\"hostTeamName\":\"H\",\"hostTeamScore\":2,"
                + "\"round\":\"R3\",\"isReservation\":1,\"matchTime\":1700000000000}";
        s.ok("/qiutx-score/score/match/detail/lite", match);
        Got<MatchItemBean> play = new Got<>();
        Got<AnchorScheduleInfo> info = new Got<>();
        api.getMatchPlayInfo("11", play.scope());
        // liveType is static state on LiveHttpApi. It is set to 3 here, and the last assertion
        // expects getMatchInfo to leave it at 1 for this answer. Later tests see whatever value
        // remains.
        LiveHttpApi.liveType = 3;
        api.getMatchInfo("11", info.life());
        LiveServer.idle();

        assertEquals("11", q(s.take("/qiutx-score/score/match/detail/lite"), "id"));
        assertEquals(1, play.data.getFocus());
        assertEquals("11", info.data.getMatchId());
        assertEquals("2", info.data.getHostTeamScore());
        assertEquals("1700000000000", info.data.getOpenDate());
        assertEquals("R3", info.data.getRound());
        assertTrue(info.data.isUserIsAppointment());
        assertEquals(1, LiveHttpApi.liveType);
    }

    @Test
    public void giftsContributionAndTheUserHeaders() throws Exception {
        s.ok("/live-product/v1/gift/giveGift", "{\"giftId\":\"g1\",\"balance\":97}")
                .ok("/live-product/anonymous/day/rank", "[{\"nickName\":\"top\",\"amount\":500}]");
        Got<GiftPointLive> gift = new Got<>();
        Got<List<AnchorContribution>> day = new Got<>();
        // The gift arguments are sent as a form body, in the field order shown by the assertion
        // below.
        api.sendGiftLive("g1", "a1", "c1", "3", "1", "0", gift.scope());
        api.getLiveAnchorContributionDay("a1", day.scope());
        LiveServer.idle();

        String form = s.take("/live-product/v1/gift/giveGift").getBody().readUtf8();
        assertEquals("giftId=g1&anchorId=a1&chatId=c1&count=3&type=1&continuityStatus=0", form);
        assertEquals(97, gift.data.getBalance());
        RecordedRequest rank = s.take("/live-product/anonymous/day/rank");
        // LiveServer clears the logged-in user, so currentUserId falls back to 0 and x-user-header
        // is sent empty.
        assertEquals("0", q(rank, "currentUserId"));
        // The common headers are added even to anonymous requests; the Authorization value is
        // compared verbatim.
        assertEquals("Basic YXBwOmFwcA==", rank.getHeader("Authorization"));
        assertEquals("", rank.getHeader("x-user-header"));
        assertEquals("android", rank.getHeader("client-type"));
        assertEquals(1, day.data.size());
        assertEquals(500, day.data.get(0).getAmount());
    }

    @Test
    public void propsDanmuAndColours() throws Exception {
        s.ok("/live-product/v1/package/use", "\"used\"").ok("/live-product/v1/use/barrage", "\"sent\"")
                .ok("/live-product/nobility/page/system/color", "{\"list\":[{\"color\":\"#FF0000\"}]}");
        Got<String> prop = new Got<>();
        Got<String> danmu = new Got<>();
        Got<ChatTxtColor> colours = new Got<>();
        // life() callbacks are bound to an owner that is already RESUMED, so they deliver as soon
        // as idle() runs.
        api.userProp("art", "a1", "c1", prop.life());
        api.userDanmu("hi", "art", "a1", "c1", "u9", "nick", danmu.life());
        api.getLiveChatColorList(colours.scope());
        LiveServer.idle();
        assertEquals("art", q(s.take("/live-product/v1/package/use"), "articleId"));
        // The barrage request sends the nickname in the query as linkNickname.
        assertEquals("nick", q(s.take("/live-product/v1/use/barrage"), "linkNickname"));
        assertEquals("used", prop.data);
        assertEquals("sent", danmu.data);
        assertEquals("#FF0000", colours.data.getList().get(0).getColor());
    }

    @Test
    public void nobilityAndWealth() throws Exception {
        s.ok("/live-product/nobility/open", "\"opened\"").ok("/qiutx-usercenter/v1/wealth/level", "{\"level\":5}");
        Got<String> open = new Got<>();
        Got<UserWealth> wealth = new Got<>();
        // nobilityId is taken from the third argument.
        api.getNobilityOpen("a1", "c1", "n2", open.scope());
        api.getUserWealth(wealth.life());
        LiveServer.idle();
        assertEquals("n2", q(s.take("/live-product/nobility/open"), "nobilityId"));
        assertEquals("opened", open.data);
        assertEquals(5, wealth.data.getLevel());
    }

    @Test
    public void chatModeration() throws Exception {
        s.raw("/live-product/v3.0/chat/addBlock", "{\"code\":200,\"data\":true}")
                .ok("/live-product/anonymous/v1/room/online/user/operator", "\"ok\"")
                .raw("/qiutx-news/app/prophecy/inspection/comment", "{\"pass\":1}");
        Got<String> block = new Got<>();
        Got<String> operate = new Got<>();
        Got<String> inspect = new Got<>();
        api.sendBlockUser("ad1", "u1", block.scope());
        // The last argument is an empty string, and the request is expected to carry time=0. An
        // empty time therefore falls back to 0.
        api.operatorRoom("c1", "r1", "1", "ad1", "u1", "", operate.scope());
        api.inspection("text", "c9", inspect.life());
        LiveServer.idle();
        // Like the other raw routes, the block callback receives the whole body rather than its
        // data field.
        assertEquals("{\"code\":200,\"data\":true}", block.data);
        assertEquals("0", q(s.take("/live-product/anonymous/v1/room/online/user/operator"), "time"));
        assertEquals("ok", operate.data);
        JSONObject body = json(s.take("/qiutx-news/app/prophecy/inspection/comment"));
        assertEquals("text", body.getString("text"));
        assertEquals("c9", body.getString("code"));
        // With no logged-in user, the comment inspection sends an empty nickname.
        assertEquals("", body.getString("nickname"));
        assertEquals("{\"pass\":1}", inspect.data);
    }

    @Test
    public void treasureBoxOpenAndWatchTime() throws Exception {
        // Both routes are raw, so each callback gets its full body text. The box answer's code and
        // data are not unwrapped.
        s.raw("/live-product/v1/box/open", "{\"code\":200,\"data\":\"gold\"}").raw("/live-product/v1/box/live/online", "{}");
        Got<String> open = new Got<>();
        Got<String> scan = new Got<>();
        api.openLuckyBox("u1", "b7", open.scope());
        // The seconds value 45 travels as the query parameter duration.
        api.sendScanTime("u1", 45, scan.life());
        LiveServer.idle();
        assertEquals("b7", q(s.take("/live-product/v1/box/open"), "boxId"));
        assertEquals("{\"code\":200,\"data\":\"gold\"}", open.data);
        assertEquals("45", q(s.take("/live-product/v1/box/live/online"), "duration"));
        assertEquals("{}", scan.data);
    }

    @Test
    public void luckyPackages() throws Exception {
        // The list answer ends with an empty object. It still yields an element, so the package
        // list is not filtered.
        s.ok("/live-product/v1/envelope/give", "\"given\"").ok("/live-product/anonymous/v1/envelope/list", "[{\"id\":\"p1\",\"amount\":100},{}]");
        Got<String> give = new Got<>();
        Got<List<LuckyPkg>> list = new Got<>();
        // Of the numeric arguments, 100 becomes amount, 5 becomes num and 1 becomes isLucky. The
        // remaining one is not checked here.
        api.sendLuckyPackageList("r1", "c1", "a1", 100, 5, 1, 2, give.scope());
        api.getLuckyPackageList("r1", list.scope());
        LiveServer.idle();
        JSONObject body = json(s.take("/live-product/v1/envelope/give"));
        assertEquals(100, body.getInt("amount"));
        assertEquals(5, body.getInt("num"));
        assertEquals(1, body.getInt("isLucky"));
        assertEquals("given", give.data);
        assertEquals(2, list.data.size());
        assertEquals("p1", list.data.get(0).getId());
    }

    @Test
    public void betting() throws Exception {
        s.ok("/live-product/guessing/betting", "{\"balance\":450}");
        Got<BetBalance> bet = new Got<>();
        // guessingId, money 50 and type 2 are posted together as one JSON body.
        api.commitBet("q1", 50, 2, bet.scope());
        LiveServer.idle();
        JSONObject body = json(s.take("/live-product/guessing/betting"));
        assertEquals("q1", body.getString("guessingId"));
        assertEquals(50, body.getInt("money"));
        assertEquals(2, body.getInt("type"));
        assertEquals(450, bet.data.getBalance());
    }

    @Test
    public void activityInviteReceiveSendsTheDeviceForGuests() throws Exception {
        s.ok("/qiutx-usercenter/activity/share/receive", "\"got\"");
        Got<String> got = new Got<>();
        api.getActivityInviteReceive("act", "rule", got.life());
        LiveServer.idle();
        RecordedRequest r = s.take("/qiutx-usercenter/activity/share/receive");
        assertEquals("rule", q(r, "ruleId"));
        // With no logged-in user, the userId parameter carries the device id instead.
        assertEquals(AppUtils.getDeviceId32(), q(r, "userId"));
        assertEquals("got", got.data);
    }

    @Test
    public void searchAddsNewsThenDropsNonGreenAnchors() throws Exception {
        s.ok("/live-product/anonymous/v1/search", "{\"anchors\":[{\"isGreenLive\":1,\"nickName\":\"n1\"},{\"isGreenLive\":0}],\"liveRooms\":[]}");
        Got<LiveSearch> got = new Got<>();
        List<Object> seen = new ArrayList<>();
        // The lambda sees the search before filtering and records 2 anchors, while the result
        // holds only the green one. News is therefore attached first, and non-green anchors are
        // dropped afterwards.
        api.postLiveSearch("key", "1", search -> {
            seen.add(search.getAnchors().size());
            return Collections.singletonList("news");
        }, got.scope());
        LiveServer.idle();
        JSONObject body = json(s.take("/live-product/anonymous/v1/search"));
        assertEquals("key", body.getString("keyword"));
        assertEquals(Collections.singletonList(2), seen);
        assertEquals(Collections.singletonList("news"), got.data.getNewsList());
        assertEquals(1, got.data.getAnchors().size());
        assertEquals("n1", got.data.getAnchors().get(0).getNickName());
    }

    @Test
    public void followGoesToTheNewsServiceOrTheInformationProvider() throws Exception {
        s.ok("/qiutx-news/app/post/attention/42", "{\"attentionStatus\":1}").ok("/qiutx-news/app/post/attention/43", "{}");
        Got<AttentionResult> attention = new Got<>();
        Got<Object> follow = new Got<>();
        // attentionAuthor and followUser both end up as POSTs to the same attention path pattern,
        // each with its own id.
        api.attentionAuthor("42", attention.life());
        // The information module's provider, registered with ARouter by the app's start.
        api.followUser("43", follow.scope());
        LiveServer.idle();
        assertEquals("POST", s.take("/qiutx-news/app/post/attention/42").getMethod());
        assertEquals(1, attention.data.getAttentionStatus());
        assertEquals("POST", s.take("/qiutx-news/app/post/attention/43").getMethod());
        // followUser hands back the raw Response object. Its code 200 comes from the envelope that
        // ok() adds.
        assertEquals(200, ((Response) follow.data).getCode());
    }

    @Test
    public void communityPostIsAnnouncedAndFilesGoToTheUploadHost() throws Exception {
        s.ok("/qiutx-news/app/post/posting", "{\"id\":\"p7\",\"content\":\"hello\"}").ok("/oss/file/upload", "{\"imgUrl\":\"u.png\"}");
        List<CommunityPost> announced = new ArrayList<>();
        // Subscribes before posting. The test expects exactly one event, carrying the same object
        // that the callback receives.
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observeForever(announced::add);
        AnchorPublish publish = new AnchorPublish();
        publish.content = "hello";
        publish.circleId = 4;
        Got<CommunityPost> post = new Got<>();
        api.anchorPost(publish, post.scope());
        // A real temp file is needed because uploadFile takes a File and sends its bytes in the
        // multipart body.
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        Got<FileDataBean> upload = new Got<>();
        api.uploadFile(file, "img", 1, upload.life());
        LiveServer.idle();

        JSONObject body = json(s.take("/qiutx-news/app/post/posting"));
        assertEquals("hello", body.getString("content"));
        // type 2 is set by anchorPost itself, not taken from publish. replyId is left out of the
        // body when it is not set.
        assertEquals(2, body.getInt("type"));
        assertEquals(4, body.getInt("circleId"));
        assertFalse(body.has("replyId"));
        assertEquals(1, announced.size());
        assertTrue(announced.get(0) == post.data);
        assertEquals("p7", post.data.getId());
        RecordedRequest up = s.take("/oss/file/upload");
        // Only the presence of the _tt query parameter is checked, not its value.
        assertTrue(up.getRequestUrl().queryParameter("_tt") != null);
        String multipart = up.getBody().readUtf8();
        // The multipart body must contain both the isNeedWater part and the file bytes "abc".
        assertTrue(multipart.contains("name=\"isNeedWater\"") && multipart.contains("abc"));
        assertEquals("u.png", upload.data.getImgUrl());
    }

    @Test
    public void notificationsListAndRead() throws Exception {
        s.ok("/qiutx-sms/api/notice/bells/v1/list", "{\"list\":[{\"id\":\"n1\",\"title\":\"t1\"}]}").ok("/qiutx-sms/api/notice/bells/v1/read", "\"read\"");
        Got<NotificationEntity> list = new Got<>();
        Got<String> read = new Got<>();
        api.getNotificationList(list.scope());
        api.postAnnouncementRead(Arrays.asList("n1", "n2"), read.scope());
        LiveServer.idle();
        RecordedRequest r = s.take("/qiutx-sms/api/notice/bells/v1/list");
        // The notification list always asks for one page of 100, starting at page 1.
        assertEquals("100", q(r, "pageSize"));
        assertEquals("1", q(r, "pageno"));
        assertEquals("n1", list.data.getList().get(0).getId());
        // The ids are posted as a bare JSON array, with no wrapping object.
        assertEquals("[\"n1\",\"n2\"]", s.take("/qiutx-sms/api/notice/bells/v1/read").getBody().readUtf8());
        assertEquals("read", read.data);
    }

    @Test
    public void adsAndTheGenericJsonPost() throws Exception {
        s.ok("/qiutx-news/banner/find/position", "[{\"imageUrl\":\"ad.png\"}]").ok("/any/post", "\"posted\"");
        Got<List<CommonBannerInfo>> ads = new Got<>();
        Got<String> post = new Got<>();
        api.getAdvertisingList("LIVE_TOP", ads.scope());
        // A null body is sent as the empty JSON object {}.
        api.jsonPostRequest(BaseHttpApi.getBaseUrl() + "/any/post", null, String.class, post.scope());
        LiveServer.idle();
        RecordedRequest r = s.take("/qiutx-news/banner/find/position");
        // client is fixed to APP/H5, while position is the argument that was passed.
        assertEquals("APP/H5", q(r, "client"));
        assertEquals("LIVE_TOP", q(r, "position"));
        assertEquals("ad.png", ads.data.get(0).getImageUrl());
        assertEquals("{}", s.take("/any/post").getBody().readUtf8());
        assertEquals("posted", post.data);
    }
}

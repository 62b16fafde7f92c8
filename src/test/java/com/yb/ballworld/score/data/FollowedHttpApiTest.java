/*
 * Checks FollowedHttpApi, whose follow and cancel calls hit the server and keep a local
 * FollowedRepository in step. The user and device variants write separate rows, and match sync
 * both replaces the device's rows and writes a log. The mission and random-anchor requests are
 * checked for their paths and parsed results. setUp routes the Rx computation scheduler through
 * trampoline so that work runs inline. The device and match-sync checks can therefore assert right
 * after the call without draining the main looper. tearDown resets the static log flag.
 */
package com.yb.ballworld.score.data;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dq17.ballworld.information.http.InfoTestSupport;
import com.google.gson.Gson;
import com.yb.ballworld.anchor.RandomAnchorInfo;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.data.bean.MissionAuthorBean;
import com.yb.ballworld.common.data.bean.MissionBaseBean;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.mission.MissionListBean;
import com.yb.ballworld.mission.MissionOtherBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowedHttpApiTest {
    private MockWebServer server;
    private final FollowedHttpApi api = new FollowedHttpApi();

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // trampoline runs work scheduled on the computation scheduler immediately on the calling
        // thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        // openReleaseLog is static; resetting it keeps the log writing from one test out of the
        // others.
        AppendFile.openReleaseLog = false;
        CoreTestSupport.stop(server);
    }

    private static MockResponse code(int code) {
        // An envelope with no data and the message "m" plus the code, for example m500.
        return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"m" + code + "\"}");
    }

    @Test
    public void userFollowIsStoredAndRemovedOnlyOnCode200() throws Exception {
        // uid 7 becomes the string "7", both in the request body and as the repository key.
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":7}", UserInfo.class));
        List<Object> got = list();
        // Responses are consumed in order: the first add gets 500, the second gets 200.
        server.enqueue(code(500));
        server.enqueue(code(200));
        api.addFollowed4User(31, 1, "L5", InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        // After the 500 answer, no row is stored.
        assertNull(FollowedRepository.findFollowed4User(31, 1, "7"));
        api.addFollowed4User(31, 1, "L5", InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        RecordedRequest first = server.takeRequest();
        assertEquals("/qiutx-score/user/match/followed/add", first.getPath());
        // The body is from the successful add; the failed one sent the same body.
        assertEquals("{\"matchId\":31,\"userId\":\"7\",\"matchType\":1}", first.getBody().readUtf8());
        FollowedEntity stored = FollowedRepository.findFollowed4User(31, 1, "7");
        assertEquals("L5", stored.getLeagueId());
        // User rows are stored with an empty device id.
        assertEquals("", stored.getDeviceId());
        // The failed add reached the callback as "fail:500:m500".
        assertEquals("fail:500:m500", got.get(0));

        // Cancel removes the row only on 200; the 401 answer leaves it in place.
        server.enqueue(code(401));
        server.enqueue(code(200));
        api.cancelFollowed4User(31, 1, InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        assertNotNull(FollowedRepository.findFollowed4User(31, 1, "7"));
        api.cancelFollowed4User(31, 1, InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        // Skips the cancel that was answered with 401.
        server.takeRequest();
        assertEquals("/qiutx-score/user/match/followed/cancel", server.takeRequest().getPath());
        assertNull(FollowedRepository.findFollowed4User(31, 1, "7"));
        // Four callbacks, two adds and two cancels, failures included.
        assertEquals(4, got.size());
    }

    @Test
    public void deviceFollowUsesTheDeviceIdAsUserAndItsOwnRows() throws Exception {
        // The device id is sent as the userId for device follows.
        String device = BaseHttpApi.getDeviceId();
        List<Object> got = list();
        server.enqueue(code(200));
        server.enqueue(code(200));
        // InfoTestSupport.api is used instead of life, and the results are checked without
        // draining the main looper.
        api.addFollowed4Device(40, 2, "L1", InfoTestSupport.api(got));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"userId\":\"" + device + "\""));
        assertNotNull(FollowedRepository.findFollowed4Device(40, 2, device));
        // The device row cannot be found through the user lookup.
        assertNull(FollowedRepository.findFollowed4User(40, 2, ""));
        api.cancelFollowed4Device(40, 2, InfoTestSupport.api(got));
        assertNull(FollowedRepository.findFollowed4Device(40, 2, device));
        assertEquals(2, got.size());
    }

    @Test
    public void matchAttentionSyncsTheFollowedListIntoTheStore() throws Exception {
        String device = BaseHttpApi.getDeviceId();
        FollowedEntity old = new FollowedEntity();
        old.setMatchId("99");
        old.setSportType("1");
        // A stale row for match 99 that the server's list omits; the sync removes it.
        FollowedRepository.saveFollowed4Device(old, device);
        // Turns on the matchFollowed.txt log that is read below.
        AppendFile.openReleaseLog = true;
        server.enqueue(ok("[{\"matchId\":1,\"sportType\":1,\"leagueId\":3,\"odds\":{\"1\":{\"ovalueSlash\":\"0.5\"}}},"
                + "{\"matchId\":2,\"sportType\":1}]"));
        // The user and sort values are passed as query parameters; sortType is 0 here, and userId
        // is the device id.
        api.matchAttention(1, 1, 0);

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/qiutx-score/v9/match/att", url.encodedPath());
        assertEquals(device, url.queryParameter("userId"));
        assertEquals("0", url.queryParameter("sortType"));
        // The numeric leagueId 3 is stored as the string "3".
        assertEquals("3", FollowedRepository.findFollowed4Device(1, 1, device).getLeagueId());
        assertNotNull(FollowedRepository.findFollowed4Device(2, 1, device));
        assertNull(FollowedRepository.findFollowed4Device(99, 1, device));
        // The synced list, handicap lines named and matches marked followed, goes to the log.
        String log = new String(Files.readAllBytes(new File(
                RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "matchFollowed.txt").toPath()), StandardCharsets.UTF_8);
        // In the logged list, the handicap 0.5 appears as a named form instead of the number, and
        // each match is marked with focus 1.
        assertTrue(log.contains(",start: ") && log.contains("\"ovalueSlash\":\"半球\"") && log.contains("\"focus\":1"));
    }

    @Test
    public void missionsAndAnchorRecommendationReachTheirPaths() throws Exception {
        List<Object> got = list();
        // Five answers, queued in the same order as the five calls below.
        String[] answers = {"{\"userId\":7,\"checkInDays\":3}", "{\"list\":[{\"taskName\":\"t1\"}]}",
                "{\"shortUrl\":\"http://s/1\"}", "[{\"nickName\":\"a1\"}]", "{\"anchorId\":\"a9\"}"};
        for (int i = 0; i < 5; i++) {
            server.enqueue(ok(answers[i]));
        }
        api.getMissionData(InfoTestSupport.life(got));
        api.getMissionList(3, InfoTestSupport.life(got));
        api.getMissionAddFriend(2, "abc", InfoTestSupport.life(got));
        api.getAuthorMissionList("u9", InfoTestSupport.life(got));
        api.getAnchorHomeGuidInfo(InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        RecordedRequest r = server.takeRequest();
        // The body is form-encoded; this check-in call sends userId=0.
        assertEquals("/qiutx-usercenter/usercheckin/checkInAndGetInfo170 userId=0", r.getPath() + " " + r.getBody().readUtf8());
        r = server.takeRequest();
        assertEquals("/qiutx-usercenter/taskconfig/findList taskTypeId=3", r.getPath() + " " + r.getBody().readUtf8());
        // Both arguments become path segments.
        assertEquals("/qiutx-news/shorturl/2/abc", server.takeRequest().getPath());
        assertEquals("/qiutx-usercenter/app/taskconfig/getReleaseAuthorList?userId=u9", server.takeRequest().getPath());
        assertEquals("/live-product/v1/find/random/anchor", server.takeRequest().getPath());
        assertEquals(3, ((MissionBaseBean) got.get(0)).getCheckInDays());
        assertEquals("t1", ((MissionListBean) got.get(1)).getList().get(0).getTaskName());
        assertEquals("http://s/1", ((MissionOtherBean) got.get(2)).getShortUrl());
        // The generic type is erased, so this cast is unchecked and depends on the fourth answer
        // being a list.
        assertEquals("a1", ((List<MissionAuthorBean>) got.get(3)).get(0).getNickName());
        assertEquals("a9", ((RandomAnchorInfo) got.get(4)).getAnchorId());
    }
}

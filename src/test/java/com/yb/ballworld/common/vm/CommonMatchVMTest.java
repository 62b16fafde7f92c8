/*
 * Exercises CommonMatchVM against a local MockWebServer. Each step queues a canned JSON envelope
 * with answer(), calls one view-model method, and runs the main looper with idleMain() so the
 * asynchronous response is delivered. It then checks both the recorded request and the LiveData
 * the view model posted. The server hands back requests in the order they were sent, so every
 * answer must be queued before its call and taken before the next step reads the queue.
 */
package com.yb.ballworld.common.vm;

import static com.yb.ballworld.common.manager.MgrTestSupport.field;
import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;

import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.data.bean.MatchInfo;
import com.yb.ballworld.common.manager.MgrTestSupport;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonMatchVMTest {
    private MockWebServer server;
    private CommonMatchVM vm;

    @Before
    public void setUp() throws Exception {
        server = MgrTestSupport.startServer();
        vm = new CommonMatchVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        MgrTestSupport.stop(server);
    }

    private void answer(String data) {
        // Data is spliced in as raw JSON, so callers pass quoted text for strings, as in "\"ok\"".
        // Code 200 is the success code these calls treat as a result.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":" + data + "}"));
    }

    @Test
    public void matchInfoSurveyVoteAndFollows() throws Exception {
        // liveType is static and survives between calls; seeding it with 1 shows that getMatchInfo
        // overwrites it, and the test expects 7 afterwards.
        LiveHttpApi.liveType = 1;
        answer("{\"matchId\":\"12\",\"battleIds\":[\"124\",\"121\"]}");
        vm.getMatchInfo("12");
        idleMain();
        assertEquals("/dqiu-esport-score/data/api/v1/matche?matchId=12", server.takeRequest().getPath());
        assertEquals(7, LiveHttpApi.liveType);
        // The response lists only 124 and 121, yet the posted info holds the full ascending run
        // 121..124, with 122 and 123 filled in.
        assertEquals(List.of("121", "122", "123", "124"), vm.getMatchInfoResult.getData().getBattleIds());
        // The one-argument getMatchInfo leaves the result's tag false.
        assertEquals(false, field(vm.getMatchInfoResult.getValue(), "tag"));

        // vote puts the logged-in user's id, 77 here, into the request body.
        MgrTestSupport.login(77);
        answer("\"ok\"");
        vm.vote("12", 2);
        idleMain();
        RecordedRequest r = server.takeRequest();
        assertEquals("/qiutx-score/match/setMatchSurveyVote", r.getPath());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("12", body.getString("matchId"));
        assertEquals(77, body.getLong("userId"));
        assertEquals(2, body.getInt("type"));
        // voteLiveData carries the vote type that was sent (2), not the server's "ok".
        assertEquals(Integer.valueOf(2), vm.voteLiveData.getData());

        answer("\"ok\"");
        // With false as the last argument, the request goes to the cancel endpoint.
        vm.playerCollectionReq("p5", 1, false);
        idleMain();
        r = server.takeRequest();
        assertEquals("/dqiu-esport-score/data/api/v1/player/follow/cancel", r.getPath());
        assertEquals("p5", new JSONObject(r.getBody().readUtf8()).getString("id"));
        assertEquals("ok", vm.getPlayerCollectResult.getData());

        answer("\"ok\"");
        vm.addCollection(3, "12");
        idleMain();
        r = server.takeRequest();
        assertEquals("/dqiu-esport-score/data/api/v1/follow/add", r.getPath());
        assertEquals(3, new JSONObject(r.getBody().readUtf8()).getInt("game"));
        // addCollectionResult receives the match id passed in ("12"), not the server's data.
        assertEquals("12", vm.addCollectionResult.getData());
    }

    @Test
    public void battleIdsAreTheRangeFromMatchIdOneToTheLargest() {
        // "x" is not a number and is ignored; the largest id is 125, so the run from 121 (matchId
        // "12" followed by "1") to 125 gives five ids.
        answer("{\"matchId\":\"12\",\"battleIds\":[\"125\",\"x\",\"121\"]}");
        vm.getMatchInfo("12", true);
        idleMain();
        MatchInfo info = vm.getMatchInfoResult.getData();
        assertEquals(List.of("121", "122", "123", "124", "125"), info.getBattleIds());

        // A largest id below matchId + "1" gives no battles; none given stays empty.
        answer("{\"matchId\":\"12\",\"battleIds\":[\"99\"]}");
        vm.getMatchInfo("12", true);
        idleMain();
        // 99 is below 121, so the range is empty rather than reversed.
        assertEquals(List.of(), vm.getMatchInfoResult.getData().getBattleIds());
        answer("{\"matchId\":\"12\"}");
        vm.getMatchInfo("12");
        idleMain();
        // A response with no battleIds still yields an empty list, not null.
        assertEquals(List.of(), vm.getMatchInfoResult.getData().getBattleIds());
    }
}

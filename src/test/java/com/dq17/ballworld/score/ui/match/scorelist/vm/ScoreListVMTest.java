/*
 * Runs ScoreListVM against a MockWebServer whose dispatcher answers each request from the answers
 * map, keyed by the last segment of its path, and records that segment and the body. A list load
 * chains static info, extends, the list by status, period stats, odds and events. The tests check
 * that order, the joining of stats into rows, and the cache kept by match state. They also check
 * that static info and extends are fetched again only when their repository update time is old
 * enough, or on a pull refresh.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import static com.yb.ballworld.common.manager.MgrTestSupport.field;
import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.baselib.repository.StaticInfoRepository;
import com.yb.ballworld.common.manager.MgrTestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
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
public class ScoreListVMTest {
    private MockWebServer server;
    private ScoreListVM vm;
    private final List<String> paths = new ArrayList<>();
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = MgrTestSupport.startServer();
        // Work scheduled on Schedulers.single() now runs inline on the calling thread instead of a
        // background thread.
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        MgrTestSupport.logout();
        // Resetting both update times for sport type 1 to 0 makes the first load of every test
        // fetch static info and extends.
        StaticInfoRepository.setLastUpdateTime(1, 0);
        MatchExtendsRepository.setLastUpdateTime(1, 0);
        answers.put("queryAllByStatus", "{\"code\":200,\"data\":{\"going\":[{\"matchId\":1,\"status\":2}],"
                + "\"uncoming\":[{\"matchId\":2,\"status\":1}],\"finished\":[{\"matchId\":3,\"status\":3}],"
                + "\"unknown\":[{\"matchId\":4,\"status\":5}]}}");
        answers.put("queryPeriodAndStats", "{\"code\":200,\"data\":{\"dataList\":[{\"matchId\":1,\"hostCorner\":4}]}}");
        answers.put("queryOdds", "{\"code\":200,\"data\":{\"dataList\":[{\"odds\":1.5}]}}");
        answers.put("queryStaticInfo", "{\"code\":200,\"data\":{\"dataList\":[{}]}}");
        answers.put("queryExtends", "{\"code\":200,\"data\":{\"dataList\":[{}]}}");
        answers.put("queryEvents", "{\"code\":200,\"data\":{\"dataList\":[]}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String name = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                // The dispatcher runs on the server's threads while the test reads these
                // collections, so each path and body is recorded under one lock.
                synchronized (paths) {
                    paths.add(name);
                    bodies.put(name, request.getBody().readUtf8());
                }
                return new MockResponse().setBody(answers.get(name));
            }
        });
        vm = new ScoreListVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        MgrTestSupport.stop(server);
    }

    /**
     * Sport type 1 is the key whose repository times setUp resets.
     */
    private Map<String, Object> football() {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", 1);
        return params;
    }

    @Test
    public void listJoinsStatsAndOddsAndIsCachedByState() throws Exception {
        // The test logs in as user 7 so that the list request body carries that userId.
        MgrTestSupport.login(7);
        vm.getMatchDataList(football(), RefreshType.FIRST_LOADING);
        idleMain();
        assertEquals(List.of("queryStaticInfo", "queryExtends", "queryAllByStatus", "queryPeriodAndStats",
                "queryOdds", "queryEvents"), paths);
        JSONObject body = new JSONObject(bodies.get("queryAllByStatus"));
        assertEquals(7, body.getLong("userId"));
        assertEquals(1, body.getInt("isFormated"));

        MatchScheduleTodayResponse list = vm.matchDataListResult.getData();
        // The stats answer for matchId 1 carried hostCorner 4, and the going row now shows it, so
        // stats are joined into the list by match.
        assertEquals(4, list.going.get(0).penalty.getHostCorner());
        assertEquals(RefreshType.FIRST_LOADING, field(vm.matchDataListResult.getValue(), "tag"));
        assertEquals(1, vm.matchDataListOddsResult.getData().dataList.size());

        // From the one list load, cached state 1 gives only the going row, [1], and state 3 gives
        // the finished and unknown rows together, [3, 4].
        vm.getMatchCacheData(1, 1);
        idleMain();
        assertEquals(List.of(1), ids(vm.matchCacheDataResult.getData()));
        vm.getMatchCacheData(1, 3);
        idleMain();
        assertEquals(List.of(3, 4), ids(vm.matchCacheDataResult.getData()));
    }

    /**
     * Casts each row to MatchScheduleListItemBean and collects the matchIds in list order.
     */
    private static List<Integer> ids(List<?> rows) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((MatchScheduleListItemBean) row).matchId);
        }
        return ids;
    }

    @Test
    public void timerRefreshSkipsStaticAndExtendsWithinThreeMinutesAndListErrorsArrive() throws Exception {
        vm.getMatchDataList(football(), RefreshType.TIMER_LOADING);
        idleMain();
        // Both update times are still 0, so even a timer refresh fetches all six.
        assertEquals(6, paths.size());
        paths.clear();

        // The previous load has just updated both times, so a refresh within three minutes skips
        // static info and extends.
        vm.getMatchDataList(football(), RefreshType.TIMER_LOADING);
        idleMain();
        assertEquals(List.of("queryAllByStatus", "queryPeriodAndStats", "queryOdds", "queryEvents"), paths);
        paths.clear();
        // Moving only the static info time 180000 ms (three minutes) into the past makes static
        // info due again, while extends stays fresh.
        StaticInfoRepository.setLastUpdateTime(1, System.currentTimeMillis() - 180_000);
        vm.getMatchDataList(football(), RefreshType.TIMER_LOADING);
        idleMain();
        assertEquals("queryStaticInfo", paths.get(0));
        assertFalse(paths.contains("queryExtends"));
        paths.clear();
        // A pull refresh fetches all six regardless of the update times.
        vm.getMatchDataList(football(), RefreshType.PULL_REFRESH);
        idleMain();
        assertEquals(6, paths.size());

        // A failed list reaches the live data; failed stats and odds do not stop it.
        answers.put("queryAllByStatus", "{\"code\":500,\"msg\":\"busy\"}");
        answers.put("queryOdds", "{\"code\":500,\"msg\":\"busy\"}");
        vm.getMatchDataList(football(), RefreshType.TIMER_LOADING);
        idleMain();
        assertFalse(vm.matchDataListResult.getValue().isSuccessed());
        assertEquals(500, field(vm.matchDataListResult.getValue(), "errorCode"));
        // The failure keeps the tag of the refresh that caused it.
        assertEquals(RefreshType.TIMER_LOADING, field(vm.matchDataListResult.getValue(), "tag"));
    }
}

/*
 * Drives FootballDataManager through LiveEventBus pushes and checks how it patches the rows of a
 * two-match schedule. setUp hands the manager a parsed list and installs an animation helper that
 * records each goal as text. It records a score-change event as the positive matchId and a
 * status-change event as the negative one, so one list shows both the kind and the order of row
 * updates. onCreate starts the manager before each test and onDestroy stops it afterwards.
 */
package com.dq17.ballworld.score.ui.match.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dq17.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.manager.MgrTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootballDataManagerTest {
    /**
     * The manager is not created here, so setUp supplies fresh rows with setData before every
     * test.
     */
    private final FootballDataManager manager = FootballDataManager.getInstance();
    private final List<String> goals = new ArrayList<>();
    private final List<Integer> changedRows = new ArrayList<>();
    private MatchScheduleListItemBean going;
    private MatchScheduleListItemBean other;

    @Before
    public void setUp() {
        MatchScheduleTodayResponse list = new Gson().fromJson("{\"going\":[{\"matchId\":1,\"status\":2,"
                + "\"hostTeamName\":\"Home\",\"guestTeamName\":\"Away\",\"timePlayed\":60},{\"matchId\":2,\"status\":2}]}",
                MatchScheduleTodayResponse.class);
        manager.setData(list);
        // The row objects are kept so that assertions read the very objects the manager updates in
        // place.
        going = list.going.get(0);
        other = list.going.get(1);
        manager.setScoreAnimationHelper(new ScoreAnimationHelperFoot((score, isHost) ->
                goals.add(score.hostTeamName + " " + score.hostTeamNormalTimeScore + ":" + score.guestTeamNormalTimeScore + (isHost ? " host" : " guest"))));
        LiveEventBus.get("KEY_MATCH_SCORE_CHANGE", MatchScheduleListItemBean.class).observeForever(bean -> changedRows.add(bean.matchId));
        LiveEventBus.get("KEY_MATCH_STATUS_CHANGE", MatchScheduleListItemBean.class).observeForever(bean -> changedRows.add(-bean.matchId));
        manager.onCreate();
    }

    @After
    public void tearDown() {
        manager.onDestroy();
    }

    /**
     * host and guest go into the normal-time score fields, which are the values the row and the
     * recorded goal text are checked against.
     */
    private static PushScore score(int host, int guest) {
        PushScore push = new PushScore(guest, host, 1, 1, 70, 0);
        push.hostTeamNormalTimeScore = host;
        push.guestTeamNormalTimeScore = guest;
        return push;
    }

    @Test
    public void scorePushUpdatesItsRowAndPlaysTheGoal() throws Exception {
        LiveEventBus.get("score_football", PushScore.class).post(score(1, 0));
        MgrTestSupport.await(() -> !goals.isEmpty());
        assertEquals(List.of("Home 1:0 host"), goals);
        assertEquals(1, going.hostTeamScore);
        assertTrue(going.isScorePush);
        assertEquals(0, other.hostTeamScore);
        assertFalse(other.isScorePush);
        assertEquals(List.of(1), changedRows);
        assertNotNull(manager.getPushDataCache().get("PushScore_1"));

        // The same score again changes no row and plays nothing.
        LiveEventBus.get("score_football", PushScore.class).post(score(1, 0));
        // The 1:1 push raises the guest score, so it plays a guest goal, while the duplicate
        // before it adds neither a goal nor a row event; that is why changedRows ends as [1, 1].
        LiveEventBus.get("score_football", PushScore.class).post(score(1, 1));
        MgrTestSupport.await(() -> goals.size() > 1);
        assertEquals(List.of("Home 1:0 host", "Home 1:1 guest"), goals);
        assertEquals(List.of(1, 1), changedRows);
    }

    @Test
    public void statusAndStatisticsPushesOnlyMoveForward() throws Exception {
        // The host score is set first because the normal-time period value checked later is 2,
        // matching this row score rather than any push.
        going.hostTeamScore = 2;
        LiveEventBus.get("status_football", PushStatus.class).post(new PushStatus(1, 1, 2, 7, "点球", 120));
        // This push is behind the previous one (status 4 at 80 against status 7 at 120), so it
        // must leave the row as it is.
        LiveEventBus.get("status_football", PushStatus.class).post(new PushStatus(1, 1, 2, 4, "下半场", 80));
        FootballScore stats = new Gson().fromJson("{\"matchId\":1,\"cornerKicks\":{\"team1\":3,\"team2\":1},"
                + "\"yellowCards\":{\"team1\":2,\"team2\":0},\"penalties\":{\"team1\":4,\"team2\":3}}", FootballScore.class);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).post(stats);
        FootballScore older = new Gson().fromJson("{\"matchId\":1,\"cornerKicks\":{\"team1\":1,\"team2\":1}}", FootballScore.class);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).post(older);
        // The wait ends when the cache holds the older stats object, which shows the cache keeps
        // the latest push received even though the row keeps the newer counts of 3 corners and 2
        // yellows.
        MgrTestSupport.await(() -> changedRows.size() >= 2 && manager.getPushDataCache().get("FootballScore_1") == older);

        // There is exactly one status event and one score event, because the stale status and the
        // stale stats produce no row events.
        assertEquals(List.of(-1, 1), changedRows);
        assertEquals(7, going.statusCode);
        assertEquals("点球", going.statusLable);
        assertEquals(120, going.timePlayed);
        assertEquals(2, going.period.Normaltime.getTeam1());
        assertEquals(4, going.period.Penalties.getTeam1());
        assertEquals(3, going.penalty.getHostCorner());
        assertEquals(2, going.penalty.getHostYellow());
    }
}

/*
 * Feeds two football push messages through ImPushParser.pushMsgHandle and checks what it posts on
 * LiveEventBus. The score message arrives under "score_football" as a PushScore stamped with the
 * message id and a dataTime. The status message, which also carries red cards, yields both a
 * PushStatus under "status_football" and a FootballScore under "soccerScoreStatic". Observers are
 * registered before parsing so no post is missed, and removed at the end so later tests do not
 * fill these lists.
 */
package com.yb.ballworld.common.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImPushParserTest {

    @Test
    public void footballPushesArePostedUnderTheListKeys() throws Exception {
        List<PushScore> scores = new ArrayList<>();
        List<PushStatus> statuses = new ArrayList<>();
        List<FootballScore> statics = new ArrayList<>();
        Observer<PushScore> scoreObserver = scores::add;
        Observer<PushStatus> statusObserver = statuses::add;
        Observer<FootballScore> staticObserver = statics::add;
        // observeForever needs no lifecycle owner; posts are delivered while the main looper runs,
        // which await makes happen.
        LiveEventBus.get("score_football", PushScore.class).observeForever(scoreObserver);
        LiveEventBus.get("status_football", PushStatus.class).observeForever(statusObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(staticObserver);

        ImPushParser.pushMsgHandle("msg-1", "{\"sportId\":1,\"matchId\":100,\"ts\":\"t1\","
                + "\"score\":{\"hostTeamScore\":2,\"guestTeamScore\":1}}");
        ImPushParser.pushMsgHandle("msg-2", "{\"sportId\":1,\"matchId\":101,"
                + "\"status\":{\"status\":2,\"statusCode\":8},\"redCards\":{\"team1\":1,\"team2\":0}}");
        // Each count must be exactly one, so a message posting under a key it should not use would
        // make the wait time out.
        ImTestSupport.await(() -> scores.size() == 1 && statuses.size() == 1 && statics.size() == 1);

        PushScore score = scores.get(0);
        assertEquals(100, score.matchId);
        assertEquals(1, score.sportId);
        assertEquals(2, score.hostTeamScore);
        assertEquals("t1", score.ts);
        // serverId comes from the first argument, not from the JSON.
        assertEquals("msg-1", score.serverId);
        assertNotNull(score.dataTime);
        assertEquals(101, statuses.get(0).getMatchId());
        assertEquals(8, statuses.get(0).getStatusCode());
        assertEquals(1, statics.get(0).getRedCards().getTeam1());

        LiveEventBus.get("score_football", PushScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("status_football", PushStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(staticObserver);
    }
}

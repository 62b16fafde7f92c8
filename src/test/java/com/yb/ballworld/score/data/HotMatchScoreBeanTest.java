/*
 * Checks how HotMatchScoreBean picks its list item type and formats its match date. Schedule beans
 * are built with the small match helper, and the search-result bean is parsed from JSON with Gson.
 * Each assert pairs one input case with its expected type or date, including a null match.
 */
package com.yb.ballworld.score.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.SearchScheduleListItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotMatchScoreBeanTest {

    /**
     * Sets only the animation URL and the match time; every other field keeps its default value.
     */
    private static MatchScheduleListItemBean match(String animUrl, long time) {
        MatchScheduleListItemBean m = new MatchScheduleListItemBean();
        m.animUrl = animUrl;
        m.matchTime = time;
        return m;
    }

    @Test
    public void itemTypeIsTheAnimationLayoutOnlyForFootballWithAnimationElseTheKnownSport() {
        // Sport 1 with a non-empty animation URL gives the animation layout; the same sport with
        // an empty URL falls back to plain type 1 on the next line.
        assertEquals(HotMatchScoreBean.ITEM_TYPE_FOOTBALL_ANIM, new HotMatchScoreBean(match("a.html", 0), 1).getItemType());
        assertEquals(1, new HotMatchScoreBean(match("", 0), 1).getItemType());
        assertEquals(2, new HotMatchScoreBean(match("a.html", 0), 2).getItemType());
        // A null match still yields the sport it was given, here 5.
        assertEquals(5, new HotMatchScoreBean(null, 5).getItemType());
        // Sport 4 with an animation URL is expected to give type 1, so the type is not always the
        // sport passed in.
        assertEquals(1, new HotMatchScoreBean(match("a.html", 0), 4).getItemType());

        // sportType 1 with animUrl "x" gives the animation layout here too, and homeTeamName must
        // come out as the match's hostTeamName, so the search constructor maps fields across under
        // other names.
        SearchScheduleListItemBean found = new Gson().fromJson(
                "{\"sportType\":1,\"matchId\":8,\"animUrl\":\"x\",\"homeTeamName\":\"H\"}", SearchScheduleListItemBean.class);
        HotMatchScoreBean fromSearch = new HotMatchScoreBean(found);
        assertEquals(HotMatchScoreBean.ITEM_TYPE_FOOTBALL_ANIM, fromSearch.getItemType());
        assertEquals(8, fromSearch.getMatch().matchId);
        assertEquals("H", fromSearch.getMatch().hostTeamName);
    }

    @Test
    public void matchDateIsTheDayOfASetTimeElseEmpty() {
        long time = 1700000000000L;
        // The expected day is formatted in the machine's default zone, so the check holds wherever
        // the test runs.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
        assertEquals(day, new HotMatchScoreBean(match(null, time), 1).getMatchDate());
        // A match time of 0 counts as unset and gives an empty date. A null match gives the same,
        // and its time reads 0.
        assertEquals("", new HotMatchScoreBean(match(null, 0), 1).getMatchDate());
        HotMatchScoreBean none = new HotMatchScoreBean(null, 1);
        assertEquals("", none.getMatchDate());
        assertEquals(0L, none.getMatchTime());
    }
}

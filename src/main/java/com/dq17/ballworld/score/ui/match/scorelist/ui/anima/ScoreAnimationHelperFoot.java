/*
 * Remembers the last host:guest text for each match id in a HashMap under its own lock.
 * footballScore compares each new push with that text and posts playGoal to the main Looper.
 */
package com.dq17.ballworld.score.ui.match.scorelist.ui.anima;

import android.os.Handler;
import android.os.Looper;

import com.yb.ballworld.common.im.entity.PushScore;

import java.util.HashMap;
import java.util.Map;

/**
 * Goal animation of the football score list: for each score push whose normal-time score differs
 * from the one last seen for its match, the banner is asked (on the main thread) to play the goal
 * of the scoring side. The first push seen for a match plays only if a goal has been scored.
 */
public class ScoreAnimationHelperFoot {

    public interface GoalBanner {
        void playGoal(PushScore score, boolean isHostScore);
    }

    private final GoalBanner banner;
    /**
     * Keyed by matchId and holding "host:guest" normal-time text. Guarded by synchronizing on the
     * map itself.
     */
    private final Map<Integer, String> lastScores = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScoreAnimationHelperFoot(GoalBanner banner) {
        this.banner = banner;
    }

    /**
     * isHostScore is passed to the banner as given; it is not worked out here. Calls with isPush
     * false return before touching the map, so they never change the stored score.
     */
    public void footballScore(PushScore score, boolean isHostScore, boolean isPush) {
        if (score == null || !isPush) {
            return;
        }
        String now = score.hostTeamNormalTimeScore + ":" + score.guestTeamNormalTimeScore;
        String last;
        synchronized (lastScores) {
            last = lastScores.put(score.matchId, now);
        }
        // For example, a first push of 0:0 is stored and plays nothing, a following 1:0 plays, and
        // a repeated 1:0 does not.
        boolean changed = last == null ? !"0:0".equals(now) : !last.equals(now);
        if (changed && banner != null) {
            mainHandler.post(() -> banner.playGoal(score, isHostScore));
        }
    }
}

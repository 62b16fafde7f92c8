/*
 * Keeps one process-wide map from football match id to that match's last PushScore. Callers reach
 * it through getInstance, read an entry with getPushScore and drop it with remove.
 */
package com.dq17.ballworld.score.ui.match.manager;

import com.yb.ballworld.common.im.entity.PushScore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last score push of each football match followed for goal notices, by match id.
 */
public class FootballPushManager {
    private static final FootballPushManager instance = new FootballPushManager();
    /**
     * A ConcurrentHashMap, so reads and removals need no outer lock. An id with no entry reads as
     * null.
     */
    private final Map<Integer, PushScore> pushScores = new ConcurrentHashMap<>();

    public static FootballPushManager getInstance() {
        return instance;
    }

    public PushScore getPushScore(int matchId) {
        return pushScores.get(matchId);
    }

    public void remove(int matchId) {
        pushScores.remove(matchId);
    }
}

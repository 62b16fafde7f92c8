/*
 * Keeps a per-sport load timestamp in one static map shared by the whole process, so callers can
 * compare it with the current time to decide whether to load again.
 */
package com.yb.ballworld.baselib.repository;

import java.util.HashMap;
import java.util.Map;

/**
 * When the score list's extends data last loaded, per sport type, in ms (0: not yet in this run).
 */
public class MatchExtendsRepository {
    private static final Map<Integer, Long> lastUpdateTimes = new HashMap<>();

    public static synchronized long getLastUpdateTime(int sportType) {
        Long time = lastUpdateTimes.get(sportType);
        // A sport type never set yields 0, so the first check treats it as never loaded.
        return time == null ? 0L : time;
    }

    public static synchronized void setLastUpdateTime(int sportType, long time) {
        lastUpdateTimes.put(sportType, time);
    }
}

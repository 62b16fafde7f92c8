/*
 * Groups matches under a single start-time string. The list is kept in the order it was set.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.entity;

import java.util.List;

/**
 * Matches of several dates, in display order.
 */
public class MatchInfoGroup {

    private String startTime;
    /**
     * This may be null if never set; the same list reference is stored and returned.
     */
    private List<MatchInfo> matchInfos;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public void setMatchInfos(List<MatchInfo> matchInfos) {
        this.matchInfos = matchInfos;
    }

}

/*
 * Holds a match id and its battle id list, which can be replaced as a whole.
 */
package com.yb.ballworld.common.data.bean;

import java.util.List;

/**
 * An esports match with its battle ids.
 */
public class MatchInfo {

    private String matchId;
    private List<String> battleIds;
    private boolean timeRefresh;

    public String getMatchId() {
        return matchId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object.
     */
    public List<String> getBattleIds() {
        return battleIds;
    }

    public void setBattleIds(List<String> battleIds) {
        this.battleIds = battleIds;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }
}

/*
 * Public fields throughout; only matchId and sportId also have accessors, and the parser and the
 * screens write the other fields directly.
 */
package com.yb.ballworld.common.im.entity;

/**
 * Base of the score pushes: the match and sport the push belongs to, and the message-level fields
 * the parser stamps on it (ts, serverId, dataTime) or the list screens set (uiShowTime, dataType).
 */
public class PushBean {
    public int matchId;
    public int sportId;
    public String dataType;
    public String ts;
    public String serverId;
    public String dataTime;
    public String uiShowTime;
    /**
     * A long that no method in this class writes, so it stays 0 until something sets it.
     */
    public long updateTimestamp;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }
}

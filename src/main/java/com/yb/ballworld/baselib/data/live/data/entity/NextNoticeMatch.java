/*
 * Holds one announced match, with the anchor id, match id, start time, league and both team names,
 * as plain fields with accessors and no logic.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The next match an anchor has announced.
 */
public class NextNoticeMatch {

    private String anchorId;
    private String matchId;
    /**
     * matchTime is kept as a raw long; nothing here converts it to a date or checks its unit, so
     * formatting it is left to the reader.
     */
    private long matchTime;
    private String leagueName;
    /**
     * The host and guest names are independent strings with no ids beside them, so they serve for
     * display rather than for lookups.
     */
    private String hostTeamName;
    private String guestTeamName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }
}

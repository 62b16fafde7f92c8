/*
 * Describes one match of a chosen match type along with the anchors streaming it. It holds the
 * match id, type, time, league, team names, status and a list of AnchorInfo. Its accessors store
 * and return values as given, including the list reference.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import com.yb.ballworld.anchor.AnchorInfo;

import java.util.List;

/**
 * Live room data parsed from the server's response.
 * A match of the given match type with the anchors streaming it.
 */
public class HotMatchEntity {

    private String matchId;
    /**
     * This is the int type code the match was requested by; no constants for it appear here.
     */
    private int matchType;
    private long matchTime;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * This is a raw status code, separate from any room's liveStatus.
     */
    private int matchStatus;
    /**
     * This may be null if never set; the same list is stored and returned without copying.
     */
    private List<AnchorInfo> anchors;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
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

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorInfo> anchors) {
        this.anchors = anchors;
    }
}

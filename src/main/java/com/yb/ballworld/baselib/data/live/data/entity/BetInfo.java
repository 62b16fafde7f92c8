/*
 * Describes one guessing of a room's match: the title, the two team names, the odds for each side,
 * a status code and an end time. Its accessors are pass-throughs, and nothing here validates the
 * odds or compares the end time to the current time.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * A guessing of a room's match; its id is what a bet sends as guessingId.
 */
public class BetInfo {

    private String id;
    private String matchId;
    private String title;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * The odds are doubles, so values such as 1.85 may not be exact in binary; format them before
     * display rather than comparing them for equality.
     */
    private double hostOdds;
    private double guestOdds;
    /**
     * This is an int code that this class does not interpret; 0 is also the unset value.
     */
    private int status;
    /**
     * This is held as a long with no unit fixed here; 0 means unset.
     */
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public double getHostOdds() {
        return hostOdds;
    }

    public void setHostOdds(double hostOdds) {
        this.hostOdds = hostOdds;
    }

    public double getGuestOdds() {
        return guestOdds;
    }

    public void setGuestOdds(double guestOdds) {
        this.guestOdds = guestOdds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

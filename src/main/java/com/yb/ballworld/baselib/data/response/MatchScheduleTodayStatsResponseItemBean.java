/*
 * Holds one match's corner, yellow card and red card counts for both teams, fixed by match id and
 * updated through setters.
 */
package com.yb.ballworld.baselib.data.response;

/**
 * Corners, yellow and red cards of both teams in one match.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    /**
     * matchId has no setter, so it stays fixed from construction while the counts can change.
     */
    private int matchId;
    private int hostCorner;
    private int guestCorner;
    private int hostYellow;
    private int guestYellow;
    private int hostRed;
    private int guestRed;

    /**
     * The arguments alternate host and guest for each stat, in the order corners, yellows and
     * reds, so swapping two of them silently credits the wrong team.
     */
    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostCorner, int guestCorner, int hostYellow, int guestYellow, int hostRed, int guestRed) {
        this.matchId = matchId;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    /**
     * The setters allow a live update to change one count in place without building a new object.
     */
    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public int getHostRed() {
        return hostRed;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }
}

/*
 * Holds a match's three vote counts and the user's own choice; shares of the total are left to the
 * caller, so 30, 10 and 60 votes give 30%, 10% and 60%.
 */
package com.yb.ballworld.baselib.data;

/**
 * The survey (vote) of a match.
 * The votes for a home win, a draw and an away win, and the user's own vote as vote sends it
 * (its type; 0 when none).
 */
public class MatchSurvey {

    private String matchId;
    /**
     * Votes for the home side; an int, so 0 when absent.
     */
    private int hostVoteNum;
    private int drawVoteNum;
    private int guestVoteNum;
    private int type;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getHostVoteNum() {
        return hostVoteNum;
    }

    public void setHostVoteNum(int hostVoteNum) {
        this.hostVoteNum = hostVoteNum;
    }

    public int getDrawVoteNum() {
        return drawVoteNum;
    }

    public void setDrawVoteNum(int drawVoteNum) {
        this.drawVoteNum = drawVoteNum;
    }

    public int getGuestVoteNum() {
        return guestVoteNum;
    }

    public void setGuestVoteNum(int guestVoteNum) {
        this.guestVoteNum = guestVoteNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Describes one match in a date-keyed match list as a plain bean. It holds the match id, its date
 * string and two flags, with accessors that only read and write the fields.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.entity;

/**
 * A match of a date-keyed match list.
 */
public class MatchInfo {

    private String matchId;
    private String matchDate;
    /**
     * This is a plain boolean that is false until set; the class never derives it from the date or
     * from list position.
     */
    private boolean last;
    /**
     * This is false by default, so a match whose value was never set reads as not booked.
     */
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

}

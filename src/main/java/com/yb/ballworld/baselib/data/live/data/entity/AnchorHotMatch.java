/*
 * Pairs a hot match's id with whether the current user booked it. The flag stays false until set.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A hot match of the live home.
 */
public class AnchorHotMatch {

    private String matchId;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

}

/*
 * One match on an anchor's schedule: date, league nickname, match type, both teams' names, logos
 * and scores, status and round, and whether the user has booked it. Every value but the booking
 * flag is a string exactly as sent, so scores and status need parsing before any sum or
 * comparison.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * A match on an anchor's schedule.
 */
public class AnchorScheduleInfo {

    /**
     * Date text as sent; nothing here parses it.
     */
    private String openDate;
    private String matchId;
    private String tcLeagueNick;
    /**
     * Match type as a string.
     */
    private String matchType;
    private String guestTeamName;
    private String guestTeamLogo;
    /**
     * Kept as a string, so an absent score reads null, not 0.
     */
    private String guestTeamScore;
    private String hostTeamName;
    private String hostTeamLogo;
    private String hostTeamScore;
    /**
     * Status text as sent; compare it as a string.
     */
    private String status;
    private String round;
    /**
     * Whether the user has an appointment for this match; false when absent.
     */
    private boolean userIsAppointment;

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTcLeagueNick() {
        return tcLeagueNick;
    }

    public void setTcLeagueNick(String tcLeagueNick) {
        this.tcLeagueNick = tcLeagueNick;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * Sets the flag on this object only.
     */
    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

}

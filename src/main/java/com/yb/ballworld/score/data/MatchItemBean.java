/*
 * Mutable bean of one match: ids, start time, league, both teams' names, logos and scores, status,
 * round and two flags. Every field has a getter and setter except sportId, which is public and has
 * only a getter, so it is written directly.
 */
package com.yb.ballworld.score.data;

/**
 * A match's detail.
 */
public class MatchItemBean {

    /**
     * Public and without a setter, so any code that sets it does so on the field itself.
     */
    public int sportId;

    public int getSportId() {
        return sportId;
    }

    private int matchId;
    /**
     * A long with no unit fixed here; nothing in this class converts or formats it.
     */
    private long matchTime;
    private String leagueName;
    private String guestTeamName;
    private String guestTeamLogo;
    /**
     * Scores are ints, so a match with no score yet reads 0 to 0, the same as a goalless one.
     */
    private int guestTeamScore;
    private String hostTeamName;
    private String hostTeamLogo;
    private int hostTeamScore;
    /**
     * An int code with no constants defined here; it is 0 when absent.
     */
    private int matchStatus;
    /**
     * round is text, not a number.
     */
    private String round;
    /**
     * isReservation and focus are int flags, not booleans, so both read 0 when never set.
     */
    private int isReservation;
    private int focus;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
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

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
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

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

}

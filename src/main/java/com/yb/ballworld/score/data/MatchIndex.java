/*
 * Mutable bean keyed by matchId, sportId and bookId, with an int type and three odds strings, each
 * field having a plain getter and setter.
 */
package com.yb.ballworld.score.data;

/**
 * Gson bean of a match odds (bookId) push.
 * The match, the odds company (bookId), the kind of odds and its three values.
 */
public class MatchIndex {

    /**
     * All three keys are ints that read 0 when absent.
     */
    private int matchId;
    private int sportId;
    private int bookId;
    /**
     * An int code with no constants defined here; it reads 0 when absent.
     */
    private int type;
    /**
     * The three values are strings, kept exactly as sent and not parsed to numbers.
     */
    private String hostOdds;
    private String handicap;
    private String guestOdds;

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

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHostOdds() {
        return hostOdds;
    }

    public void setHostOdds(String hostOdds) {
        this.hostOdds = hostOdds;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getGuestOdds() {
        return guestOdds;
    }

    public void setGuestOdds(String guestOdds) {
        this.guestOdds = guestOdds;
    }
}

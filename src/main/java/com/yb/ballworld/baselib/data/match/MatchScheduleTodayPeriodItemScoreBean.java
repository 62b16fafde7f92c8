/*
 * Holds one host and guest score pair with accessors.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * The host (team1) and guest (team2) score of one period.
 */
public class MatchScheduleTodayPeriodItemScoreBean {
    private int team1;
    private int team2;

    /**
     * This is the only constructor, so every new instance starts with explicit values, for example
     * (2, 1) for a 2–1 period; the setters can change them later.
     */
    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }
}

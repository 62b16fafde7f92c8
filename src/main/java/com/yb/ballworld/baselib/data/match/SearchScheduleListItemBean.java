/*
 * Holds one search result match, with private fields behind getters and a public sportType, and
 * carries no logic.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * One match of a search result.
 */
public class SearchScheduleListItemBean {
    /**
     * sportType is public and has no getter, while every other field is private with a getter and
     * no setter, so apart from sportType the object is read-only once built.
     */
    public int sportType;
    private int matchId;
    private String animUrl;
    private long matchTime;
    /**
     * This class uses home and away names where MatchScheduleListItemBean uses host and guest, so
     * converting between the two maps each field by hand.
     */
    private String homeTeamName;
    private String awayTeamName;
    private int homeTeamScore;
    private int awayTeamScore;
    private int status;
    private int statusCode;
    private String roundType;
    /**
     * ishot is the flag that MatchScheduleListItemBean names hasHot, so the two are spelled
     * differently.
     */
    private int ishot;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private int hasTips;
    private int hasProphecy;
    private String anchorLogo;
    private int hasLive;
    private String leagueName;
    private String leagueLevelColor;
    private String jcRound;
    private int focus;
    /**
     * This reuses MatchScheduleListItemBean.Odds, so search odds are keyed by "1" and "121"
     * exactly as list odds are.
     */
    private MatchScheduleListItemBean.Odds odds;
    /**
     * timePlayed is a raw long with no unit conversion here.
     */
    private long timePlayed;

    public int getMatchId() {
        return matchId;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getIshot() {
        return ishot;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasProphecy() {
        return hasProphecy;
    }

    public String getAnchorLogo() {
        return anchorLogo;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getJcRound() {
        return jcRound;
    }

    public int getFocus() {
        return focus;
    }

    public MatchScheduleListItemBean.Odds getOdds() {
        return odds;
    }

    public long getTimePlayed() {
        return timePlayed;
    }
}

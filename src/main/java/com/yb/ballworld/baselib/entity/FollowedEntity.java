/*
 * Holds one followed match row as strings, so it matches FollowedRepository's TEXT columns, and
 * FollowedRepository writes and reads it.
 */
package com.yb.ballworld.baselib.entity;

/**
 * A followed match in the local store, kept for a user (deviceId "") or for a device (userId "").
 */
public class FollowedEntity {

    private String userId;
    private String deviceId;
    private String matchId;
    /**
     * sportType and matchId are text, and the repository compares them with String.valueOf of
     * ints, so a stored "1" matches sport 1 and "01" does not.
     */
    private String sportType;
    /**
     * leagueId is the one field the repository stores without turning null into "", and its column
     * allows NULL.
     */
    private String leagueId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}

/*
 * Carries one score-update push for a match. Gson fills the public fields from the JSON keys named
 * in each @SerializedName, and the several constructors let code build an update from just the
 * subset of values it has. Any field a constructor does not take keeps Java's default (0, false or
 * null), so a reader cannot tell an unsent value from a real zero. Match and sport ids, and the
 * timing fields printed by toString, are inherited from PushBean. The getters and setters only
 * read and write the same public fields.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public, so they can be read or written directly as well as through the accessors, and
 * both paths touch the same storage.
 */
public class PushScore extends PushBean {
    @SerializedName(value="guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName(value="hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName(value="guestTeamScore")
    public int guestTeamScore;
    @SerializedName(value = "hostTeamScore")
    public int hostTeamScore;
    /**
     * timePlayed and matchTime are longs passed through unchanged; nothing in this class converts
     * units.
     */
    @SerializedName(value = "timePlayed")
    public long timePlayed;
    @SerializedName(value = "matchTime")
    public long matchTime;
    /**
     * Boolean flag taken as-is from the "hostScore" key; nothing in this class derives it from the
     * two score fields.
     */
    @SerializedName(value = "hostScore")
    public boolean hostScore;
    @SerializedName(value = "totalScore")
    public int totalScore;
    /**
     * Kept separate from guestTeamScore and hostTeamScore; no constructor sets this normal-time
     * pair, so only Gson, the setters and direct writes fill it.
     */
    @SerializedName(value = "guestTeamNormalTimeScore")
    public int guestTeamNormalTimeScore;
    @SerializedName(value = "hostTeamNormalTimeScore")
    public int hostTeamNormalTimeScore;

    @SerializedName(value = "guestTeamName")
    public String guestTeamName;
    @SerializedName(value = "hostTeamName")
    public String hostTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;//英文客队名称
    @SerializedName("enHostTeamName")
    public String enHostTeamName;//英文主队名称
    /**
     * Names for a third locale, filled only by Gson, the long constructor or the setters; toString
     * leaves them out, as it does the logos and English names.
     */
    @SerializedName(value = "tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName(value = "tcHostTeamName")
    public String tcHostTeamName;

    public PushScore() {
    }

    /**
     * Builds a minimal update from names, scores and match id; sportId, the times, hostScore and
     * totalScore stay at their defaults.
     */
    public PushScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
    }

    /**
     * Unlike the other name-taking constructor, this one sets hostScore instead of matchId, so
     * matchId is not assigned here.
     */
    public PushScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, boolean hostScore) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.hostScore = hostScore;
    }

    /**
     * Score-only form with no team names; totalScore is stored as given and is not checked against
     * guestTeamScore plus hostTeamScore.
     */
    public PushScore(int guestTeamScore, int hostTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        this.totalScore = totalScore;
    }

    /**
     * Parameters group each team's names as default, tc, en, while the assignments go by name, so
     * callers must pass tc before en; logos and normal-time scores are not set.
     */
    public PushScore(String guestTeamName, String tcGuestTeamName, String enGuestTeamName, String hostTeamName, String tcHostTeamName, String enHostTeamName, int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, boolean hostScore, long matchTime) {
        this.guestTeamName = guestTeamName;
        this.enGuestTeamName = enGuestTeamName;
        this.hostTeamName = hostTeamName;
        this.enHostTeamName = enHostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.hostScore = hostScore;
        this.matchTime = matchTime;
        this.tcGuestTeamName = tcGuestTeamName;
        this.tcHostTeamName = tcHostTeamName;
    }

    /**
     * Numeric-only form: names, hostScore and totalScore remain at their defaults.
     */
    public PushScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    /**
     * Overrides the PushBean accessors but still reads and writes the same inherited matchId
     * field.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    @Override
    public String toString() {
        // Debug text only; guestTeamName is printed under the label awayName and hostTeamName
        // under homeName, so log keys differ from the JSON keys.
        final StringBuffer sb = new StringBuffer("PushScore{");
        sb.append("awayName='").append(guestTeamName).append('\'');
        sb.append(", homeName='").append(hostTeamName).append('\'');
        sb.append(", guestTeamScore=").append(guestTeamScore);
        sb.append(", hostTeamScore=").append(hostTeamScore);
        sb.append(", hostTeamNormalTimeScore=").append(hostTeamNormalTimeScore);
        sb.append(", guestTeamNormalTimeScore=").append(guestTeamNormalTimeScore);
        sb.append(", matchId=").append(matchId);
        sb.append(", sportId=").append(sportId);
        sb.append(", timePlayed=").append(timePlayed);
        sb.append(", hostScore=").append(hostScore);
        sb.append(", matchTime=").append(matchTime);
        sb.append(", totalScore=").append(totalScore);
        sb.append(", dataType=").append(dataType);
        sb.append(", ts=").append(ts);
        sb.append(", updateTimestamp=").append(updateTimestamp);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Carries a match status push. Gson maps the four private status fields from their JSON keys, and
 * the full constructor sets them together with the inherited match and sport ids. The getters and
 * setters are plain pass-throughs, and toString adds inherited timing fields for logging.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 赛事状态推送
 */
public class PushStatus extends PushBean {
    /**
     * Raw status value with no mapping in this class; statusCode and statusDesc are stored beside
     * it, not derived from it.
     */
    @SerializedName(value = "status")
    private int status;
    /**
     * 状态码
     */
    @SerializedName(value = "statusCode")
    private int statusCode;
    /**
     * 状态说明
     */
    @SerializedName(value = "statusDesc")
    private String statusDesc;
    /**
     * 比赛已进行时间
     */
    @SerializedName(value = "timePlayed")
    private long timePlayed;

    /**
     * Leaves every field at its default until Gson or the setters fill it.
     */
    public PushStatus() {
    }

    public PushStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    @Override
    public String toString() {
        // Log text prints ts, dataTime, uiShowTime and dataType from PushBean between matchId and
        // sportId.
        final StringBuffer sb = new StringBuffer("PushStatus{");
        sb.append("matchId=").append(matchId);
        sb.append(", ts=").append(ts);
        sb.append(", dataTime=").append(dataTime);
        sb.append(", uiShowTime=").append(uiShowTime);
        sb.append(", dataType=").append(dataType);
        sb.append(", sportId=").append(sportId);
        sb.append(", status=").append(status);
        sb.append(", statusCode=").append(statusCode);
        sb.append(", statusDesc='").append(statusDesc).append('\'');
        sb.append(", timePlayed=").append(timePlayed);
        sb.append('}');
        return sb.toString();
    }
}

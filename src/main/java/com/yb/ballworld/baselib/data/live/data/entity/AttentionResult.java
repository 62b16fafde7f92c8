/*
 * Holds the server's answer after a follow toggle: the new status and the updated fan count.
 * Callers can show that count instead of recounting locally.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The answer to following or unfollowing a user.
 */
public class AttentionResult {

    /** the followed user */
    private String userId;
    /**
     * This is an int status code that this class does not interpret; it reads 0 if absent.
     */
    private int attentionStatus;
    private int fansCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}

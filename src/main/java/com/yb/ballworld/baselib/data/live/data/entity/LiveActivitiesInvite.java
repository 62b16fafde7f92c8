/*
 * Describes one reward rule of an invite activity: the activity and rule ids, a title, the number
 * of invites needed, the reward amount and a status. Its accessors only read and write the fields.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * A reward rule of an invite activity; its ruleId is what receiving the reward sends.
 */
public class LiveActivitiesInvite {

    /**
     * Several rules can share one activityId; ruleId tells them apart.
     */
    private String activityId;
    private String ruleId;
    private String title;
    private int inviteNum; // invites needed
    /**
     * This is a long amount that reads 0 when unset.
     */
    private long rewardAmount;
    private int status; // whether the reward can be or was received

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds one gift rule, made up of its activity id, reward type, title, amount, icon and status, as
 * plain fields with accessors.
 */
package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * A rule of the registration gift.
 */
public class LoginGift {

    private String activityId;
    /**
     * The reward type, as getLoginGift takes it.
     */
    private String rewardType;
    private String title;
    /**
     * amount is text rather than a number, so any sum or comparison needs parsing by the caller,
     * which must handle text that is not numeric.
     */
    private String amount;
    private String icon;
    /**
     * status is a raw int whose values this class does not define.
     */
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

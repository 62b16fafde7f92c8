/*
 * The cash activity shown around registration: its title, amount, status and a start and end time
 * held as longs.
 */
package com.yb.ballworld.baselib.data;

/**
 * The cash activity for registering.
 */
public class RegisterMoneyActivities {

    private String id;
    private String activityType;
    private String title;
    /**
     * Kept as a string, so the amount shows exactly as sent with no rounding.
     */
    private String amount;
    private int status;
    /**
     * A long with no unit fixed here; compare it to a clock only in the unit the server uses.
     */
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

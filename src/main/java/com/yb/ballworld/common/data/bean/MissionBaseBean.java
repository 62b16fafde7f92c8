/*
 * Plain holder for the check-in answer: the user, the point total, the streak and the points the
 * check-in gave, each with a getter and setter.
 */
package com.yb.ballworld.common.data.bean;

/**
 * Gson bean; the code reads none of its fields.
 * The user's check-in (the call checks in) and points.
 */
public class MissionBaseBean {

    /**
     * A long here, while MissionAuthorBean keeps its userId as a String.
     */
    private long userId;
    private int integral; // the user's points
    private int checkInDays; // days checked in in a row
    /**
     * An int flag rather than a boolean; compare it with 1.
     */
    private int isCheckIn; // 1: checked in today
    private int checkInIntegral; // points the check-in gave

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    public void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    public int getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(int isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public int getCheckInIntegral() {
        return checkInIntegral;
    }

    public void setCheckInIntegral(int checkInIntegral) {
        this.checkInIntegral = checkInIntegral;
    }
}

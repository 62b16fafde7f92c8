/*
 * Pairs an activity's id with its type string, as a plain bean.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * An activity of the user center.
 */
public class LiveActivities {

    private String activityType;
    private String id;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}

/*
 * Wraps a single unread count int in an object with a getter and a setter.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The number of unread notifications.
 */
public class NotificationCount {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

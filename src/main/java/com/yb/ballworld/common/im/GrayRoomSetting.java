/*
 * One field with a getter and no setter.
 */
package com.yb.ballworld.common.im;

/**
 * Per-room IM choice: showImType "1" RongCloud, "2" the other channel.
 */
public class GrayRoomSetting {
    private String showImType;

    public String getShowImType() {
        return showImType;
    }
}

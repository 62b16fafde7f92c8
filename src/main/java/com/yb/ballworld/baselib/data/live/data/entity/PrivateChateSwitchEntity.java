/*
 * Holds the switch state of one channel id as plain fields with accessors.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * Whether private chat with anchors is on for the app's channel.
 */
public class PrivateChateSwitchEntity {

    private String channelId;
    /**
     * Any value other than those two is kept as it is, and no method here turns it into a boolean.
     */
    private int switchStatus; // 1 on, 0 off

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}

/*
 * Two string fields with plain getters and setters; nothing checks them, so either may be null if
 * never set.
 */
package com.yb.ballworld.common.data.bean;

/**
 * Answer of the chat-room check, with the room and the anchor cover it was asked for.
 */
public class CheckRoomInfo {

    private String liveId;
    private String anchorCoverUrl;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAnchorCoverUrl() {
        return anchorCoverUrl;
    }

    public void setAnchorCoverUrl(String anchorCoverUrl) {
        this.anchorCoverUrl = anchorCoverUrl;
    }
}

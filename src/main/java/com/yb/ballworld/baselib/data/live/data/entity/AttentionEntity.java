/*
 * Describes one followed anchor for the attention list: id, name, avatar, room title and live
 * status. Its accessors are plain pass-throughs.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * An anchor the user follows.
 */
public class AttentionEntity {

    private String anchorId;
    private String nickName;
    private String headImg; // avatar URL
    private String liveTitle;
    /**
     * This is a raw int code with no constants in this class; 0 is also the unset value.
     */
    private int liveStatus;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}

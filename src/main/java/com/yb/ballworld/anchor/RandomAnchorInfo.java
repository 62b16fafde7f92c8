/*
 * Holds one suggested anchor together with the roomId of that anchor's room, plus the display
 * name, avatar and title.
 */
package com.yb.ballworld.anchor;

/**
 * A random anchor suggested to a new user.
 */
public class RandomAnchorInfo {

    private String anchorId;
    /**
     * Kept apart from anchorId; nothing here derives one from the other, and both are read as
     * given.
     */
    private String roomId;
    private String nickName;
    private String headImg;
    private String title;
    /**
     * A bare int with no named values in this class; it reads 0 when unset.
     */
    private int liveType;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}

/*
 * Holds one anchor and their live room for display, as a plain bean with pass-through accessors.
 * String fields default to null and the int fields default to 0 when unset.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The anchor and live room of the live home's banner and home calls.
 */
public class Anchor {

    private String anchorId;
    private String nickName;
    private String headImg; // avatar URL
    private String liveTitle;
    private String liveCover; // cover image URL
    /**
     * This is a raw int; the codes are not defined in this class, so 0 also means never set.
     */
    private int liveStatus;
    /**
     * This is an integer code held as given; no constants for it appear here.
     */
    private int liveType;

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

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}

/*
 * Holds the anchor, room, title and cover of a recommended stream plus an int flag isGreenLive;
 * fields are set by parsing or by the setters, with no checks.
 */
package com.yb.ballworld.baselib.data.live.data;

/**
 * A live stream recommended beside a video.
 */
public class LiveAboutVideo {

    /**
     * An int flag as sent; 0 when absent.
     */
    private int isGreenLive;
    private String anchorId;
    /**
     * The room to open, apart from anchorId.
     */
    private String roomId;
    private String nickName;
    private String headImg;
    private String title;
    /**
     * Cover image address as sent.
     */
    private String cover;

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

/*
 * Mutable holder of a live room's three ids (anchor, room, chat), the anchor's nickname and head
 * image, the title, and two int codes for type and status.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * A live room's detail (getLiveDetailV2).
 */
public class LiveDetailEntityV2 {

    /**
     * The ids are strings, so compare them with equals; any of them may be null when missing.
     */
    private String anchorId;
    private String roomId;
    /**
     * A value separate from roomId; neither can be derived from the other here.
     */
    private String chatId;
    private String nickName;
    private String headImg;
    private String liveTitle;
    /**
     * These codes' values are not defined in this class. An unset code reads 0.
     */
    private int liveType;
    private int liveStatus;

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

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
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

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}

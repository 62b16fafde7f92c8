/*
 * Holds a live room's basic info: the live type, anchor, room and chat ids, the anchor's name and
 * avatar, the title, the live status and the match id. It is one part that LiveDetailEntityV3
 * nests and LiveDetailEntityV4 combines.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The basic info of a live room.
 */
public class LiveDetailBasicEntity {

    private int liveType;
    private String anchorId;
    /**
     * The room id here is separate from chatId, and the anchor id is held as well, because each
     * call takes its own id.
     */
    private String roomId;
    private String chatId; // the room's chat room id
    private String nickName;
    private String headImg; // avatar URL
    private String liveTitle;
    private int liveStatus;
    /**
     * This is null when never set, which reads the same as a room with no match.
     */
    private String matchId;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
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

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}

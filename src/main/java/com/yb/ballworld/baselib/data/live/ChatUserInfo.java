/*
 * A user card with name, avatar and two levels; both levels are ints that read 0 when the server
 * omits them.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * A chat user's card in a live room.
 */
public class ChatUserInfo {

    private String userId;
    private String nickName;
    /**
     * Avatar address as sent.
     */
    private String headImg;
    private int wealthLevel;
    /**
     * The nobility level, kept apart from the wealth level.
     */
    private int nobilityLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getNobilityLevel() {
        return nobilityLevel;
    }

    public void setNobilityLevel(int nobilityLevel) {
        this.nobilityLevel = nobilityLevel;
    }
}

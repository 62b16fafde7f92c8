/*
 * Plain holder for one author: strings for identity and avatar, ints for the fan count and the
 * follow flag, each with a getter and setter.
 */
package com.yb.ballworld.common.data.bean;

/**
 * Gson bean; the code reads none of its fields.
 * An author the release-author mission offers.
 */
public class MissionAuthorBean {

    private String userId;
    private String nickName;
    private String headImg; // avatar URL
    /**
     * An int, so a count that is never set reads as 0.
     */
    private int fansCount;
    /**
     * An int flag, not a boolean, so compare it with 1 rather than testing it as true or false.
     */
    private int isAttention; // 1: the user follows the author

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

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}

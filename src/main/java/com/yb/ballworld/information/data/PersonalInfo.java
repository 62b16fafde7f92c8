/*
 * Mutable bean of one user's profile: userId, nickName, headImg, the personalDesc text, three
 * counts and an attentionStatus code. Plain getters and setters with no checks.
 */
package com.yb.ballworld.information.data;

/**
 * A user's home-page (author space) data.
 */
public class PersonalInfo {

    /**
     * A string id, unlike the int focusUserId that the follow calls in IInfoHttpAPIProvider take.
     */
    private String userId;
    private String nickName;
    private String headImg;
    private String personalDesc;
    /**
     * The three counts are ints: an absent value reads as 0, and nothing here stops a negative
     * one.
     */
    private int fansCount;
    private int attentionCount;
    private int postCount;
    /**
     * An int code with no constants defined here; it holds 0 when never set.
     */
    private int attentionStatus;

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

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}

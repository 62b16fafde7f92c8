/*
 * Describes one anchor's profile for a detail view: ids, name, avatar, signature, fan count, live
 * status and follow state. Both anchorId and userId are kept, because the detail is looked up by
 * the user id while other calls use the anchor id.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The detail of an anchor, asked for by the anchor's user id.
 */
public class AnchorDetailEntity {

    private String anchorId;
    private String userId;
    private String nickName;
    private String headImg; // avatar URL
    private String signature;
    /**
     * This is an int count that reads 0 when unset, so a missing value looks the same as no fans.
     */
    private int fansCount;
    /**
     * This is a raw status code with no constants here, held like liveStatus in the other live
     * room classes.
     */
    private int liveStatus;
    private int isAttention; // 1 when the current user follows the anchor

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}

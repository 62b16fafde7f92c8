/*
 * Holds one gift event: the sender's id and nickname, the receiving anchor, the gift's id and
 * name, and how many were sent.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's gift feedback push (type 5).
 * The gift sent (as sendGiftLive sends it) by whom to which anchor.
 */
public class LiveGiftFeedback {

    private String userId;
    private String nickName;
    private String anchorId;
    /**
     * giftId and giftName are independent strings, and nothing keeps the name in step with the id.
     */
    private String giftId;
    private String giftName;
    /**
     * Reads 0 when absent, and there is no lower or upper bound on it in this class.
     */
    private int count;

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

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Holds one big-gift marquee line with both sides named, the sender's id and nickname and the
 * anchor's id and nickname, plus the gift's id, name, icon and count, so a marquee can be drawn
 * without further lookups.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's big-gift marquee push (type 3).
 * Who sent which gift, how many, to which anchor.
 */
public class VipBigGiftGlobalMarquee {

    private String userId;
    private String nickName;
    private String anchorId;
    private String anchorNickName;
    private String giftId;
    private String giftName;
    /**
     * The icon reference is a plain string; nothing here checks that it is non-empty or a valid
     * address.
     */
    private String giftIcon;
    /**
     * Reads 0 when absent, and the class sets no upper bound on it.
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

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public void setAnchorNickName(String anchorNickName) {
        this.anchorNickName = anchorNickName;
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

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Carries what the server reports after a gift in a live room: gift, anchor, count, continuity
 * state and remaining balance. It matches GiftPointMatch except that it names the anchor instead
 * of the match.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * The result of giving a gift in a live room.
 */
public class GiftPointLive {

    private String giftId;
    private String anchorId;
    /**
     * Number of gifts in this giving; 0 when absent.
     */
    private int count;
    /**
     * The continuous-giving state the request sent.
     */
    private String continuityStatus;
    /**
     * The giver's balance left after the gift.
     */
    private long balance;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public void setContinuityStatus(String continuityStatus) {
        this.continuityStatus = continuityStatus;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}

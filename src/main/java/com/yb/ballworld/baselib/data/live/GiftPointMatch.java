/*
 * Carries what the server reports after a gift in a match room: gift, match, count, continuity
 * state and remaining balance. It matches GiftPointLive except that it names the match instead of
 * the anchor.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * The result of giving a gift in a match room.
 */
public class GiftPointMatch {

    private String giftId;
    private String matchId;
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

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

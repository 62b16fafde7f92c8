/*
 * One row of a rank list: user, avatar, place and amount, plus a follow flag; rank and amount come
 * as sent and nothing here sorts rows.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * One row of the anchor or fans rank.
 */
public class AnchorRankBean {

    private String userId;
    private String nickName;
    private String headImg;
    private int rank;
    /**
     * A long; 0 when absent.
     */
    private long amount;
    /**
     * Whether the requesting user follows this row's user (the call sends its userId).
     */
    private boolean attention;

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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * Changes the row's follow flag in place, so a list can show a follow or unfollow result on
     * the row.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}

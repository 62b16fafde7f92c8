/*
 * One row of a contribution rank: the giver, their avatar, the amount given and the place; the
 * place comes as sent and nothing here sorts rows.
 */
package com.yb.ballworld.baselib.data.live.data;

/**
 * One row of an anchor's contribution rank.
 */
public class AnchorContribution {

    private String userId;
    private String nickName;
    private String headImg;
    /**
     * A long, so large totals fit.
     */
    private long amount;
    /**
     * Place in the rank as sent.
     */
    private int rank;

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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
